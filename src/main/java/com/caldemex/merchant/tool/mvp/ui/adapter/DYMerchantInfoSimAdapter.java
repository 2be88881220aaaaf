/*
 * Binds machine records into rows showing the serial number, the product type with its SIM amount,
 * and the last and next charge times.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.DYMerchantInfoSimBean;

import java.util.List;

import util.AmountFormatter;

public class DYMerchantInfoSimAdapter extends BaseQuickAdapter<DYMerchantInfoSimBean, BaseViewHolder> {

    public DYMerchantInfoSimAdapter(int layoutResId, List<DYMerchantInfoSimBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, DYMerchantInfoSimBean item) {

        View line = helper.getView(R.id.line_dy_merchant_info);
        // Only the row at layout position 1 hides its divider and every other position shows it;
        // both branches must run on each bind because row views are recycled.
        if (helper.getLayoutPosition() == 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_dy_merchant_info_machine_sn, item.getMachineSn());//机具SN

        // The SIM amount is converted to a Double, formatted by AmountFormatter, and shown in
        // parentheses with 元, two spaces after the product type.
        helper.setText(R.id.tv_dy_merchant_info_machine_type, item.getMachineProductType() +
                "  (" + AmountFormatter.format(Double.valueOf(item.getSimAmount())) + "元)" );//机型

        helper.setText(R.id.tv_dy_merchant_info_charge_time,item.getChargeTime());
        helper.setText(R.id.tv_dy_merchant_info_next_charge_time,item.getNextChargeTime());


    }
}
