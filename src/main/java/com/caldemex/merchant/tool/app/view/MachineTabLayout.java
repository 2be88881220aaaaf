/*
 * A TabLayout that builds tabs from a list of strings, each inflated from
 * tab_machine_product_list. A single listener, registered in the constructor, styles the tabs as
 * they change. On selection it shows the tab's indicator view, sets the common text colour and
 * reports the zero-based position to an optional OnSelectListener. On deselection it hides the
 * indicator and greys the text. Because the listener is registered before any tabs exist, every
 * tab added later through setTitle or setProductTitle gets this styling.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.caldemex.merchant.tool.R;

import java.util.ArrayList;
import java.util.List;

public class MachineTabLayout extends TabLayout {

    /**
     * Public so callers can remove or re-add the built-in styling listener on the TabLayout.
     */
    public OnTabSelectedListener tabSelectedListener;
    /**
     * Stays null until setOnSelectListener is called. It is checked before each use.
     */
    OnSelectListener selectListener;
    /**
     * Holds the list passed on the last call to setTitle or setProductTitle, by reference.
     */
    private List<String> titles;

    public MachineTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTabListener();

    }

    public MachineTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTabListener();

    }

    private void initTabListener() {
        titles = new ArrayList<>();

        tabSelectedListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs without a custom view are skipped entirely, including the position
                // callback, so only tabs built by this class are reported.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                if (selectListener != null) {
                    // The position is reported before styling. With the one-argument addTab,
                    // TabLayout selects the first tab added to an empty layout, so a listener set
                    // before the titles receives position 0 while they are being added.
                    selectListener.onSelect(tab.getPosition());
                }
                // The custom layout must contain both view_tab_data_indicator and tab_text,
                // because neither lookup is null-checked.
                View viewIndicator = tab.getCustomView().findViewById(R.id.view_tab_data_indicator);
                viewIndicator.setVisibility(VISIBLE);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color));

            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);

                View viewIndicator = tab.getCustomView().findViewById(R.id.view_tab_data_indicator);
                viewIndicator.setVisibility(GONE);
                // Unselected tabs get a fixed literal colour, while the selected colour comes from
                // resources.
                textView.setTextColor(Color.parseColor("#C0C0C4"));

            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        };

        addOnTabSelectedListener(tabSelectedListener);

    }


    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
    }

    /**
     * Each call appends tabs and never removes existing ones, so calling it twice shows every
     * title twice.
     */
    public void setProductTitle(List<String> titleList) {
        this.titles = titleList;
        for (String title : titleList) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.tab_machine_product_list);
            if (tab.getCustomView() != null) {
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
                // Spaces become line breaks so multi-word titles stack, for example "Card Reader"
                // shows on two lines.
                tabTextView.setText(title.replace(" ","\n"));
            }
            addTab(tab);
        }
    }

    /**
     * Same as setProductTitle but keeps the title text unchanged.
     */
    public void setTitle(List<String> titleList) {
        this.titles = titleList;
        for (String title : titleList) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.tab_machine_product_list);
            TextView tab_text;
            if (tab.getCustomView() != null) {
                View customView = tab.getCustomView();
                tab_text = customView.findViewById(R.id.tab_text);
                tab_text.setText(title);
            }

            addTab(tab);
        }
    }


    /**
     * Receives the zero-based position of a newly selected tab that has a custom view.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }

    public interface OnItemClickListener2 {
    }
}
