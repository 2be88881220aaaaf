/*
 * Writes each bank bean's name into tv_bank_name. The caller supplies both the row layout and the
 * starting list, unlike the fixed-layout bank-name adapter, which takes a different bean type.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.DYAddMerchantBankBean;

import java.util.List;

public class DYAddMerchantBankNameListAdapter extends BaseQuickAdapter<DYAddMerchantBankBean, BaseViewHolder> {
    public DYAddMerchantBankNameListAdapter(int layoutResId, @Nullable List<DYAddMerchantBankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DYAddMerchantBankBean item) {
        helper.setText(R.id.tv_bank_name, item.getBankName());
    }
}
