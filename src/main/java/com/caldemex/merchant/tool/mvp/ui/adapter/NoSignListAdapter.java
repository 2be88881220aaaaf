package com.caldemex.merchant.tool.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.NoSignBean;

import java.util.List;

import util.AmountFormatter;

/**
 * One unsigned trade per row: its type, amount and pay time. The list is the caller's, so its
 * changes show after notifyDataSetChanged.
 */
public class NoSignListAdapter extends BaseQuickAdapter<NoSignBean, BaseViewHolder> {

    public NoSignListAdapter(List<NoSignBean> data) {
        super(R.layout.item_no_sign_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoSignBean item) {
        helper.setText(R.id.tv_no_sign_type, getTradeTypeName(item.getTradeType()));
        helper.setText(R.id.tv_no_sign_amount, AmountFormatter.format(item.getAmount()) + "元");
        helper.setText(R.id.tv_no_sign_time, item.getPayDateTime());
    }

    /**
     * Codes 0–5 name the card and scan payments; any other code reads as "其他".
     */
    private String getTradeTypeName(int tradeType) {
        switch (tradeType) {
            case 0:
                return "借记卡";
            case 1:
                return "信用卡";
            case 2:
                return "微信扫码";
            case 3:
                return "支付宝扫码";
            case 4:
                return "银联扫码";
            case 5:
                return "手机Pay";
            default:
                return "其他";
        }
    }
}
