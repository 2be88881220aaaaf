/*
 * Lists bank names by writing each entry's name into tv_bank_name; the caller chooses the row
 * layout, so that layout must contain a view with that id.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.BankNameListBean;

import java.util.List;

public class BankNameListAdapter extends BaseQuickAdapter<BankNameListBean, BaseViewHolder> {
    public BankNameListAdapter(int layoutResId, @Nullable List<BankNameListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankNameListBean item) {
        helper.setText(R.id.tv_bank_name, item.getName());
    }
}
