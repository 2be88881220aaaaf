/*
 * Binds each product of a common-product list into a cell of the item_common_product_bottom
 * layout. The cell shows the name with every space turned into a line break, a title color chosen
 * by the item's select flag, and a right divider line whose visibility depends on the item's
 * column in a three-wide grid.
 */
package com.caldemex.merchant.tool.app.view.product;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.CommonProductBean;

/**
 * ================================================
 * 常用产品适配器
 */
public class DCommonProductBottomAdapter extends BaseQuickAdapter<CommonProductBean.ProductListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CommonProductBean.ProductListBean item) {
        View view = helper.findView(R.id.view_common_product_right_line);
        TextView textView= helper.findView(R.id.tv_common_product_bottom_title);
        textView.setText(item.getName().replace(" ", "\n"));
        if (item.isSelect()) {
            textView.setTextColor(Color.parseColor("#EA3F36"));
        } else {
            textView.setTextColor(Color.parseColor("#888888"));
        }
        // Hide the right divider on the last item of each row of three
        if (getData().indexOf(item) % 3 == 2) {
            // Index 5 gives 5 % 3 == 2 and hides the line, while index 4 gives 1 and keeps it. The
            // index comes from indexOf, which returns the first equal element, so duplicate equal
            // items share one position.
            view.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE explicitly matters because view holders are reused; a holder that
            // hid its line for one position would otherwise keep it hidden.
            view.setVisibility(View.VISIBLE);
        }
    }

    protected DCommonProductBottomAdapter() {
        super(R.layout.item_common_product_bottom);
    }
}
