/*
 * Lists range entries by writing each bean's getWeeType value into the tv_bank_name view. This
 * lets it reuse a bank-name style row layout chosen by the caller.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantRangeBean;

import java.util.List;

public class KDBRangeListAdapter extends BaseQuickAdapter<KDBAddMerchantRangeBean, BaseViewHolder> {
    public KDBRangeListAdapter(int layoutResId, @Nullable List<KDBAddMerchantRangeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KDBAddMerchantRangeBean item) {
        helper.setText(R.id.tv_bank_name,item.getWeeType());
    }
}
