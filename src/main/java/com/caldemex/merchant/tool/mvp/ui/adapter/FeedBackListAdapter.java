/*
 * Renders a user's feedback history. Each row shows the type label, the creation time split into
 * date and time, the question text, and any reply, styled by whether a reply exists.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.FeedBackListBean;

import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackListBean, BaseViewHolder> {
    public FeedBackListAdapter(int layoutResId, @Nullable List<FeedBackListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackListBean item) {
        TextView tvType = helper.getView(R.id.tv_item_my_feed_back_type);
        TextView tvDate = helper.getView(R.id.tv_item_my_feed_back_date);
        TextView tvTime = helper.getView(R.id.tv_item_my_feed_back_time);
        TextView tvQuestion = helper.getView(R.id.tv_item_my_feed_back_question);
        TextView tvReplay = helper.getView(R.id.tv_item_my_feed_back_replay);

        tvType.setText(getSuggestTypeName(item.getSuggestTypeId()));
        // createTime must hold a date and a time separated by one space, e.g. "yyyy-MM-dd HH:mm"
        // shows as "yyyy.MM.dd" and "HH:mm". Without a space, split[1] throws.
        String[] split = item.getCreateTime().split(" ");
        tvDate.setText(split[0].replaceAll("-", "."));
        tvTime.setText(split[1]);
        tvQuestion.setText(item.getContent());
        // An empty or null reply clears the text and sets a light gray color; otherwise the reply
        // is shown in a darker gray.
        if (TextUtils.isEmpty(item.getReply())) {
            tvReplay.setTextColor(Color.parseColor("#C0C0C4"));
            tvReplay.setText("");
        } else {
            tvReplay.setTextColor(Color.parseColor("#666666"));
            tvReplay.setText(item.getReply());
        }
    }

    private String getSuggestTypeName(int suggestTypeId) {
        String name = "";
        return name;
    }
}
