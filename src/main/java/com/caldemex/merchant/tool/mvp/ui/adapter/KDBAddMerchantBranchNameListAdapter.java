/*
 * Writes each KDB branch bean's name into tv_bank_name. The caller supplies the row layout, which
 * must contain that view id, and the starting list.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantBranchBean;

import java.util.List;

public class KDBAddMerchantBranchNameListAdapter extends BaseQuickAdapter<KDBAddMerchantBranchBean, BaseViewHolder> {
    public KDBAddMerchantBranchNameListAdapter(int layoutResId, @Nullable List<KDBAddMerchantBranchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KDBAddMerchantBranchBean item) {
        helper.setText(R.id.tv_bank_name, item.getName());
    }
}
