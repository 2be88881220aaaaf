/*
 * Shows feedback images sized so four fit across the screen. The special item "add" becomes an
 * add-photo tile, and any other string is loaded by Glide with a delete button beside it. Setting
 * hideDelete hides that button on rows bound afterwards.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;

import java.util.List;

import com.jess.arms.utils.ArmsUtils;

public class FeedBackImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private boolean hideDelete;

    public FeedBackImgListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int padding = ArmsUtils.dip2px(getContext(), 16);

        // Four images share the screen width minus five 16dp gaps. On a 1080px screen at density
        // 3, padding is 48px and each image is (1080 − 240) / 4 = 210px, making the root 258px
        // wide and 228px tall.
        int imgWidth = (ArmsUtils.getScreenWidth(getContext()) - 5 * padding) / 4;

        RelativeLayout rlRoot = helper.getView(R.id.rl_feedback_item_root);
        ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
        layoutParams.width = imgWidth + padding;
        layoutParams.height = imgWidth + ArmsUtils.dip2px(getContext(), 6);
        rlRoot.setLayoutParams(layoutParams);

        ImageView imageView = helper.getView(R.id.iv_img_feed);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams1.width = imgWidth;
        layoutParams1.height = imgWidth;
        imageView.setLayoutParams(layoutParams1);

        if (item.equals("add")) {
            helper.getView(R.id.iv_img_delete).setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.btn_photoadd_nor);
        } else {
            helper.getView(R.id.iv_img_delete).setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item).into(imageView);
        }

        // Runs after the add/other branch, so it overrides both; INVISIBLE keeps the button's
        // space.
        if (hideDelete) {
            helper.getView(R.id.iv_img_delete).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Triggers no rebind, so only rows bound afterwards see the new value.
     */
    public void setHideDelete(boolean hideDelete) {
        this.hideDelete = hideDelete;
    }
}
