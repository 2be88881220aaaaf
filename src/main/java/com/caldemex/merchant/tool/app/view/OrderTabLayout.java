/*
 * A TabLayout that builds tabs from a list of strings and restyles them through one listener
 * registered in the constructor. A selected tab gets white fake-bold text on the
 * tablayout_item_pressed background, and its zero-based position is reported to an optional
 * OnSelectListener. An unselected tab gets normal-weight dark text on tablayout_item_normal.
 * setProductTitle inflates a layout chosen with setCustomView, or tab_product_item by default, and
 * shrinks long labels to 10 or 9 sp. setTitle always uses tablayout_item and shrinks labels over
 * six characters by 2 sp.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.google.android.material.tabs.TabLayout;
import com.caldemex.merchant.tool.R;

import java.util.ArrayList;
import java.util.List;


public class OrderTabLayout extends TabLayout {

    public OnTabSelectedListener tabSelectedListener;
    OnSelectListener selectListener;
    private List<String> titles;
    /**
     * The value -1 means the caller has chosen no layout, so setProductTitle falls back to
     * tab_product_item.
     */
    @IdRes
    private int customViewRes = -1;

    public OrderTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTabListener();

    }

    public OrderTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTabListener();

    }

    private void initTabListener() {
        titles = new ArrayList<>();

        tabSelectedListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs without a custom view are ignored, so neither styling nor the position
                // callback applies to them.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                if (selectListener != null) {
                    selectListener.onSelect(tab.getPosition());
                }
                // The tab layout must contain both rl_tab_container and tab_text, because the
                // lookups are not null-checked.
                RelativeLayout viewIndicator = tab.getCustomView().findViewById(R.id.rl_tab_container);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                // Fake bold is set on the text paint, so it thickens the current font instead of
                // switching to a bold face.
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
                // Undoes every change made on selection, so a tab going back and forth keeps a
                // consistent look.
                textView.setTextColor(Color.parseColor("#333336"));
                textView.getPaint().setFakeBoldText(false);
                viewIndicator.setBackgroundResource(R.drawable.tablayout_item_normal);


            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        };

        addOnTabSelectedListener(tabSelectedListener);

    }


    public void setOnItemClickListener(OrderTabLayout.OnItemClickListener2 onItemClickListener) {
    }

    /**
     * This only affects tabs created by later setProductTitle calls. Tabs that already exist, and
     * all tabs from setTitle, are not affected.
     */
    public void setCustomView(@IdRes int customViewRes) {
        this.customViewRes = customViewRes;

    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
    }

    public void setProductTitle(List<String> titleList) {
        this.titles = titleList;
        // Tabs are appended on each call, and existing tabs are not cleared.
        for (String title : titleList) {
            Tab tab = newTab();
            if (customViewRes == -1) {

                tab.setCustomView(R.layout.tab_product_item);
            } else {
                tab.setCustomView(customViewRes);

            }
            if (tab.getCustomView() != null) {
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
                tabTextView.setText(title);

                // Sizes depend on character count: 1 to 6 characters keep the layout's size, 7 to
                // 9 use 10 sp, and 10 or more use 9 sp. For example, "Completed" has 9 characters
                // and gets 10 sp.
                int length = tabTextView.getText().toString().length();
                if (length > 6 && length <= 9) {
                    tabTextView.setTextSize(10);
                } else if (length > 9) {
                    tabTextView.setTextSize(9);
                }


            }
            addTab(tab);
        }
    }

    /**
     * Always inflates tablayout_item, regardless of customViewRes.
     */
    public void setTitle(List<String> titleList) {
        this.titles = titleList;
        for (String title : titleList) {
            Tab tab = newTab();

            tab.setCustomView(R.layout.tablayout_item);
            if (tab.getCustomView() != null) {
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tab_text);
                textView.setText(title);
                if (textView.getText().toString().length() > 6) {
                    // Converts the current pixel size to sp and subtracts 2. At scale 3, a 42 px
                    // label (14 sp) becomes 12 sp.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, com.blankj.utilcode.util.SizeUtils.px2sp(textView.getTextSize()) - 2);
                }


            }
            addTab(tab);
        }
    }


    /**
     * Called with the zero-based position of each newly selected tab that has a custom view.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }


    public interface OnItemClickListener2 {
    }
}
