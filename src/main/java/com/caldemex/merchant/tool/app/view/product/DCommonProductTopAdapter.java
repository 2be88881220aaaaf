/*
 * Binds each product type into an item_common_product_top cell. The type name is the text, and the
 * status icon and text color depend on whether the type is selected.
 */
package com.caldemex.merchant.tool.app.view.product;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.CommonProductBean;

/**
 * ================================================
 * 常用产品适配器
 */
public class DCommonProductTopAdapter extends BaseQuickAdapter<CommonProductBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CommonProductBean item) {
        TextView textView = helper.findView(R.id.tv_common_product_top_title);
        ImageView ivStatus = helper.findView(R.id.iv_common_product_top_status);
        textView.setText(item.getProductTypeName());
        if (item.isSelect()) {
            // The icon shows only for a selected type whose isAll() is false and whose product
            // list has at least one entry. For example, a selected type with an empty product list
            // hides the icon.
            if (item.isAll() || item.getProductList().isEmpty()) {
                ivStatus.setVisibility(View.GONE);
            } else {
                ivStatus.setVisibility(View.VISIBLE);
            }

            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // Unselected types always hide the icon. Every branch sets both visibility and color,
            // so a reused holder never keeps a previous item's state.
            ivStatus.setVisibility(View.GONE);
            textView.setTextColor(Color.parseColor("#5E5FAA"));
        }
    }

    protected DCommonProductTopAdapter() {
        super(R.layout.item_common_product_top);
    }

}
