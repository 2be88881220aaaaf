package com.caldemex.merchant.tool.mvp.ui.adapter;

import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.NoticeBean;

import java.util.List;

/**
 * Notice rows: title, content (its HTML as text), time, and a dot while unread (status 0). The row body
 * (rl_notification_content) and its delete button (rl_right_menu) are the child-click targets.
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_notice_title, item.getTitle());
        helper.setText(R.id.tv_notice_content, Html.fromHtml(item.getContent()).toString().trim());
        helper.setText(R.id.tv_notice_time, item.getCreateTime());
        helper.getView(R.id.view_notice_unread).setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
