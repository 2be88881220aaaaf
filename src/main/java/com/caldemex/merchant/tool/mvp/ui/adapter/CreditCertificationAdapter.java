/*
 * Shows credit-certification records as rows holding the creation time and the cardholder with
 * card number. It implements LoadMoreModule so the list can page in further records.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.CreditCertificationBean;

import java.util.List;

public class CreditCertificationAdapter extends BaseQuickAdapter<CreditCertificationBean, BaseViewHolder> implements LoadMoreModule {

    public CreditCertificationAdapter(int layoutResId, @Nullable List<CreditCertificationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCertificationBean item) {
        helper.setText(R.id.tv_item_credit_certification_time,item.getCreateTime());
        // The card number goes in full-width parentheses after the holder, e.g. holder "A" with
        // card "1234" renders "A（1234）".
        helper.setText(R.id.tv_item_credit_certification_name,item.getCardholder()+"（"+item.getCardNo()+"）");
    }
}
