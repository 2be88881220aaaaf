/*
 * Shows one feedback entry received as a serializable intent extra: its time, its content, its
 * reply when there is one, and a horizontal strip of its pictures. The pictures come from a
 * comma-separated string. setupActivityComponent injects the presenter through Dagger, initView
 * supplies the layout, and initData fills the views. The loading callbacks do nothing.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.mvp.model.entity.FeedBackListBean;
import com.caldemex.merchant.tool.mvp.presenter.FeedBackDetailPresenter;
import com.caldemex.merchant.tool.mvp.ui.adapter.FeedBackImgListAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.di2.DaggerFeedBackDetailComponent;

import app.mvp.EmptyView;

import app.merchant.di.FeedBackDetailModule;

public class FeedBackDetailActivity extends MyBaseActivity<FeedBackDetailPresenter> implements EmptyView {

    @BindView(R.id.tv_feedback_detail_time)
    TextView tvFeedbackDetailTime;
    @BindView(R.id.tv_feedback_detail_content)
    TextView tvFeedbackDetailContent;
    /**
     * Despite the get prefix, this is the bound TextView that shows the reply.
     */
    @BindView(R.id.tv_feedback_detail_replay)
    TextView getTvFeedbackDetailReplay;
    @BindView(R.id.rv_feedback_detail)
    RecyclerView rvFeedbackDetail;
    @BindView(R.id.v_feedback_detail_indicator)
    View vFeedbackDetailIndicator;
    @BindView(R.id.rl_feedback_detail_img)
    RelativeLayout rlFeedbackDetailImg;

    /**
     * initData replaces this with the split picture list before initPictureList runs, so the
     * initial empty list never reaches an adapter.
     */
    private List<String> pictureUrls = new ArrayList<>();

    private void initPictureList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvFeedbackDetail.setLayoutManager(manager);

        // The adapter takes pictureUrls as it stands at this call, so the field must already hold
        // the split list.
        FeedBackImgListAdapter adapter = new FeedBackImgListAdapter(R.layout.item_feedback_img_list, pictureUrls);
        // These child ids are registered, but no child click listener is set in this class.
        adapter.addChildClickViewIds(R.id.iv_img_delete, R.id.iv_img_feed);
        adapter.setHideDelete(true);
        rvFeedbackDetail.setAdapter(adapter);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedBackDetailComponent
                .builder()
                .initialize(appComponent)
                .feedBackDetailModule(new FeedBackDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("反馈详情");
        // If the extra is absent the result is null, and the whole block is skipped, leaving the
        // layout's default texts and the picture area visible but empty.
        FeedBackListBean feedBackListBean = (FeedBackListBean) getIntent().getSerializableExtra("feedback_detail_key");
        if (feedBackListBean != null) {
            tvFeedbackDetailTime.setText(feedBackListBean.getCreateTime());
            tvFeedbackDetailContent.setText(feedBackListBean.getContent());
            // A null or empty reply leaves the reply view with its layout text.
            if (!TextUtils.isEmpty(feedBackListBean.getReply())) {
                getTvFeedbackDetailReplay.setText(feedBackListBean.getReply());
            }
            if (!TextUtils.isEmpty(feedBackListBean.getPicture())) {
                // For example, "a.jpg,b.jpg" gives two items, while "a.jpg," gives one because
                // split drops trailing empty strings. Arrays.asList returns a fixed-size list, so
                // the adapter cannot add to it.
                pictureUrls = Arrays.asList(feedBackListBean.getPicture().split(","));
                initPictureList();
            } else {
                // With no pictures, both the indicator and the image block are removed from the
                // layout.
                vFeedbackDetailIndicator.setVisibility(View.GONE);
                rlFeedbackDetailImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        EmptyView.super.killMyself();
    }

}
