/*
 * Binds each bank entry's name into the tv_bank_name view of a row, always using the fixed
 * item_bank_name_list layout.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.PaymentAddMerchantBankBean;

public class AddMerchantBankNameListAdapter extends BaseQuickAdapter<PaymentAddMerchantBankBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, PaymentAddMerchantBankBean item) {
        helper.setText(R.id.tv_bank_name, item.getBankName());
    }

    /**
     * Protected, so only package or subclass code can create it; no starting list is given, so
     * rows appear only once data is set later.
     */
    protected AddMerchantBankNameListAdapter() {
        super(R.layout.item_bank_name_list);
    }
}
