/*
 * Binds product-type tabs in a row. Each tab gets an equal share of availableWidth. A selected
 * bean gets white, larger text and a visible indicator; an unselected one gets grey, smaller text.
 * The status icon is hidden only on the first tab, and only when hideFirstIcon is set.
 */
package com.caldemex.merchant.tool.app.view.custom_product;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.CommonProductBean;

/**
 * @描述 自定义产品adapter
 */
public class CustomProductAdapter extends BaseQuickAdapter<CommonProductBean, BaseViewHolder> {
    /**
     * Pixel width shared among all tabs. It is package-private so code in this package can set it,
     * together with hideFirstIcon, before items are bound.
     */
    int availableWidth;
    boolean hideFirstIcon;

    protected CustomProductAdapter() {
        super(R.layout.item_custom_product_tab);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommonProductBean item) {
        TextView tabTitle = helper.getView(R.id.tv_custom_product_tab_name);//标题
        ImageView statusIcon = helper.getView(R.id.iv_custom_product_tab_status);//角标
        RelativeLayout tabZone = helper.getView(R.id.fl_custom_product_tab_view_container);//tab头部
        View selectIndicator = helper.findView(R.id.view_tab_select);//下面的tab指示

        //所有Tab能平均分在整个屏幕
        ViewGroup.LayoutParams layoutParams = tabZone.getLayoutParams();
        // Splits the width evenly: n tabs pass (n-1)*8+43 to SizeUtils.dp2px, e.g. 3 tabs pass 59; the
        // remainder of the integer division is dropped. convert only runs for a bound item, so n
        // is at least 1.
        layoutParams.width = (availableWidth - SizeUtils.dp2px((getData().size()-1)*8 +43)) / getData().size();
        tabZone.setLayoutParams(layoutParams);

        tabTitle.setText(item.getProductTypeName());

        // Both branches set colour, text size and indicator visibility because holders are reused
        // for other items.
        if (item.isSelect()) {
            tabTitle.setTextColor(0xFFFFFFFF);
            selectIndicator.setVisibility(View.VISIBLE);
            tabTitle.setTextSize(16.0f);
        }else {
            tabTitle.setTextColor(Color.parseColor("#B9B9B9"));
            selectIndicator.setVisibility(View.GONE);
            tabTitle.setTextSize(14.0f);
        }

        // The first tab is found by searching the data for an equal element, not from the holder's
        // position. The else branch restores the icon on reused holders.
        if (getData().indexOf(item) == 0 && hideFirstIcon) {
            statusIcon.setVisibility(View.GONE);
        } else {
            statusIcon.setVisibility(View.VISIBLE);
        }
    }
}
