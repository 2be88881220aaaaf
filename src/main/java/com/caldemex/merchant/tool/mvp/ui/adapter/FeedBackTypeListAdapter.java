/*
 * Shows feedback type options as text chips, using each FeedBackTypeBean's selection flag to set
 * the background and text colors.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.FeedBackTypeBean;

import java.util.List;

public class FeedBackTypeListAdapter extends BaseQuickAdapter<FeedBackTypeBean, BaseViewHolder> {
    public FeedBackTypeListAdapter(int layoutResId, @Nullable List<FeedBackTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackTypeBean item) {
        TextView textView = helper.getView(R.id.tv_item_feedback_type_list);
        textView.setText(item.getDescription());
        // Selected chips get a theme-color background with white text. Unselected chips get a
        // light gray background, with the tip color resolved through the current top activity.
        if (item.isSelect()) {
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.public_theme_color));
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            textView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            textView.setTextColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.common_tip_color));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }
}
