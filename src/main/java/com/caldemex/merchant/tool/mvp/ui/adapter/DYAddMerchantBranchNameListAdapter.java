/*
 * Lists branch names in the item_bank_name_list row layout, writing each branch's name into its
 * tv_bank_name view.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.DYAddMerchantBranchBean;

public class DYAddMerchantBranchNameListAdapter extends BaseQuickAdapter<DYAddMerchantBranchBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, DYAddMerchantBranchBean item) {
        helper.setText(R.id.tv_bank_name, item.getName());
    }

    /**
     * Protected and given no data, so only package or subclass code creates it, and rows come from
     * data set later.
     */
    protected DYAddMerchantBranchNameListAdapter() {
        super(R.layout.item_bank_name_list);
    }
}
