package com.caldemex.merchant.tool.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.BankRecordListBean;

import java.util.List;

/**
 * The settlement-card bind history: one row per BankRecordListBean with the bank, the card number
 * and the time the card was bound.
 */
public class BankRecordListAdapter extends BaseQuickAdapter<BankRecordListBean, BaseViewHolder> {
    public BankRecordListAdapter(@Nullable List<BankRecordListBean> data) {
        super(R.layout.item_bank_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankRecordListBean item) {
        helper.setText(R.id.tv_bank_record_bank_name, item.getBankName());
        helper.setText(R.id.tv_bank_record_card_no, item.getCardNo());
        helper.setText(R.id.tv_bank_record_time, item.getCreateTime());
    }
}
