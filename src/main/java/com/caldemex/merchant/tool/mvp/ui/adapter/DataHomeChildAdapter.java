/*
 * Renders the single transactions inside one month of the data home list. Each row gets a colored
 * dot and a label chosen by trade type, plus an amount whose decimals and 元 suffix are drawn
 * smaller. It also shows the pay time and card number, with a divider under every row but the
 * last. DataHomeListAdapter creates one of these per month row and feeds it that month's child
 * list.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.view.MyCircle;
import com.caldemex.merchant.tool.mvp.model.entity.DataHomeListBean;

import util.AmountFormatter;

public class DataHomeChildAdapter extends BaseQuickAdapter<DataHomeListBean.DataHomeChildBean, BaseViewHolder> {

    public DataHomeChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataHomeListBean.DataHomeChildBean item) {

        MyCircle mCircle = helper.getView(R.id.circle_data_home_list);
        View bottomLine = helper.getView(R.id.line_item_data_home_list_child);
        TextView tvType = helper.findView(R.id.tv_data_home_list_type);
        TextView tvMoney = helper.findView(R.id.tv_data_home_list_money);
        TextView tvBank = helper.findView(R.id.tv_data_home_list_bank);
        TextView tvTime = helper.findView(R.id.tv_data_home_list_time);



        // Types 0 to 5 each get a fixed dot color; any other type leaves the circle's color
        // unchanged.
        switch (item.getTradeType()) {
            case 0:
                mCircle.setColor(Color.parseColor("#FF6522"));
                break;
            case 1:
                mCircle.setColor(Color.parseColor("#FFD600"));
                break;
            case 2:
                mCircle.setColor(Color.parseColor("#00B972"));
                break;
            case 3:
                mCircle.setColor(Color.parseColor("#0096FB"));
                break;
            case 4:
                mCircle.setColor(Color.parseColor("#955AFF"));
                break;
            case 5:
                mCircle.setColor(Color.parseColor("#FC00FF"));
                break;
        }

        tvType.setText(getTradeTypeName(item.getTradeType()));
        SpanUtils spanUtils = new SpanUtils();
        String num = AmountFormatter.format(item.getAmount());
        // The formatted amount is split at its dot. The whole part keeps the default size, while
        // the dot, decimals and 元 are appended at size 12, so a formatted "12.50" shows a large
        // "12" and a small ".50元". The formatted string must contain a dot, or index 1 throws.
        tvMoney.setText(spanUtils.append(num.split("\\.")[0])
                .append("." + num.split("\\.")[1] + "元")
                .setFontSize(12, true)
                .create());
        tvTime.setText(item.getPayDateTime());
        tvBank.setText(item.getCardNo());

        // Comparing with the data size hides the divider only under the month's final transaction.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Maps types 0 to 5 to their display names and every other value to "其他".
     */
    private String getTradeTypeName(int tradeType) {
        String name;
        switch (tradeType) {
            default:
                name = "其他";
                break;
            case 0:
                name = "借记卡";
                break;
            case 1:
                name = "信用卡";
                break;
            case 2:
                name = "微信扫码";
                break;
            case 3:
                name = "支付宝扫码";
                break;
            case 4:
                name = "银联扫码";
                break;
            case 5:
                name = "手机Pay";
                break;
        }

        return name;
    }
}
