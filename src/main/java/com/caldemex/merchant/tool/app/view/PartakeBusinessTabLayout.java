/*
 * A TabLayout that builds tabs from a list of strings and restyles them through one listener
 * registered in the constructor. A selected tab gets white fake-bold text on the
 * tablayout_item_pressed background, and its zero-based position is forwarded to an optional
 * OnSelectListener. An unselected tab gets grey normal-weight text on a plain white background.
 * setProductTitle inflates the layout given to setCustomView, or tablayout_partake_business_item
 * by default. setTitle always inflates tablayout_item. Both shrink labels longer than six
 * characters by 2 sp.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.google.android.material.tabs.TabLayout;
import com.caldemex.merchant.tool.R;

import java.util.ArrayList;
import java.util.List;


public class PartakeBusinessTabLayout extends TabLayout {

    public OnTabSelectedListener tabSelectedListener;
    OnSelectListener selectListener;
    private List<String> titles;
    /**
     * The value -1 means no layout was chosen, and setProductTitle then uses
     * tablayout_partake_business_item.
     */
    @IdRes
    private int customViewRes = -1;

    public PartakeBusinessTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTabListener();

    }

    public PartakeBusinessTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTabListener();

    }

    private void initTabListener() {
        titles = new ArrayList<>();

        tabSelectedListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs lacking a custom view are skipped, including the position callback.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                if (selectListener != null) {
                    selectListener.onSelect(tab.getPosition());
                }
                // Any layout used for tabs must contain rl_tab_container and tab_text, because
                // neither lookup is null-checked.
                RelativeLayout viewIndicator = tab.getCustomView().findViewById(R.id.rl_tab_container);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(Color.WHITE);
                viewIndicator.setBackgroundResource(R.drawable.tablayout_item_pressed);


            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                RelativeLayout viewIndicator = tab.getCustomView().findViewById(R.id.rl_tab_container);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.getPaint().setFakeBoldText(false);
                // Deselection sets a solid white colour rather than a drawable, so the pressed
                // drawable is fully replaced.
                viewIndicator.setBackgroundColor(Color.WHITE);


            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        };

        addOnTabSelectedListener(tabSelectedListener);

    }


    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
    }

    /**
     * This is read only by setProductTitle at the moment tabs are created, so call it beforehand.
     */
    public void setCustomView(@IdRes int customViewRes) {
        this.customViewRes = customViewRes;

    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
    }

    /**
     * Each call appends one tab per title without removing existing tabs.
     */
    public void setProductTitle(List<String> titleList) {
        this.titles = titleList;
        for (String title : titleList) {
            Tab tab = newTab();
            if (customViewRes == -1) {

                tab.setCustomView(R.layout.tablayout_partake_business_item);
            } else {
                tab.setCustomView(customViewRes);

            }
            if (tab.getCustomView() != null) {
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
                tabTextView.setText(title);

                // Labels of seven or more characters drop 2 sp from the layout size. At scale 2, a
                // 32 px (16 sp) label becomes 14 sp.
                if (tabTextView.getText().toString().length() > 6) {
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, com.blankj.utilcode.util.SizeUtils.px2sp(tabTextView.getTextSize()) - 2);
                }


            }
            addTab(tab);
        }
    }

    /**
     * Ignores customViewRes and always inflates tablayout_item, with the same shrink rule.
     */
    public void setTitle(List<String> titleList) {
        this.titles = titleList;
        for (String title : titleList) {
            Tab tab = newTab();

            tab.setCustomView(R.layout.tablayout_item);
            if (tab.getCustomView() != null) {
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
                tabTextView.setText(title);
                if (tabTextView.getText().toString().length() > 6) {
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, com.blankj.utilcode.util.SizeUtils.px2sp(tabTextView.getTextSize()) - 2);
                }


            }
            addTab(tab);
        }
    }


    /**
     * Receives the zero-based position of each newly selected tab that has a custom view.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }


    public interface OnItemClickListener2 {
    }
}
