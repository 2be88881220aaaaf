/*
 * Shows the user's feedback as a paged list, 10 entries per page, with pull-to-refresh and
 * load-more. initData sets up the list and the refresh layout, then asks the presenter for page 1.
 * Each result comes back through showFeedbackList, which either replaces or appends rows. A
 * "net_error" event undoes the page step of a failed load-more. pageIndex is shared by the refresh
 * listener, showFeedbackList and netError. Tapping a row opens FeedBackDetailActivity with that
 * entry as an extra.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.mvp.model.entity.FeedBackListBean;
import com.caldemex.merchant.tool.mvp.presenter.FeedBackListPresenter;
import com.caldemex.merchant.tool.mvp.ui.adapter.FeedBackListAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.merchant.di.FeedBackListModule;

import app.mvp.FeedbackListView;

import app.di2.DaggerFeedBackListComponent;

import util.ActivityNavigator;

public class FeedBackListActivity extends MyBaseActivity<FeedBackListPresenter> implements FeedbackListView {

    @BindView(R.id.rv_feedback_list)
    RecyclerView rvFeedBackList;
    @BindView(R.id.srl_feedback_list)
    SmartRefreshLayout srlFeedbackList;

    private FeedBackListAdapter adapter;
    /**
     * The same list instance backs the adapter, so rows change in place and are then announced
     * with notifyDataSetChanged.
     */
    private final List<FeedBackListBean> feedBacks = new ArrayList<>();
    /**
     * 1-based number of the last page requested. It rises before each load-more and resets to 1 on
     * refresh.
     */
    private int pageIndex = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedBackListComponent.builder()
                .initialize(appComponent)
                .feedBackListModule(new FeedBackListModule(this))
                .build()
                .injectActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("我的反馈");

        initRecyclerView();
        initRefreshLayout();
        mPresenter.loadFeedBackList(pageIndex, 10);
    }

    private void initRecyclerView() {
        // An IndexOutOfBoundsException during layout is caught and printed rather than crashing,
        // and that layout pass is abandoned.
        rvFeedBackList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter = new FeedBackListAdapter(R.layout.item_feedback_list, feedBacks);
        adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.header_common_bg,null));
        // A row opens its detail.
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes feedBacks, the list the adapter shows, and the detail screen reads
            // the entry under the same key.
            bundle.putSerializable("feedback_detail_key", feedBacks.get(position));
            ActivityNavigator.startActivity(FeedBackDetailActivity.class, bundle);
        });
    }

    private void initRefreshLayout() {
        srlFeedbackList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and netError lowers it again if the
                // request fails.
                pageIndex += 1;
                mPresenter.loadFeedBackList(pageIndex, 10);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.loadFeedBackList(pageIndex, 10);
            }
        });
    }

    @Override
    public void showFeedbackList(List<FeedBackListBean> feedBackList) {
        // Both indicators are stopped whichever action started the load. The no-more flag is reset
        // here and set again below if this page is short.
        srlFeedbackList.finishLoadMore();
        srlFeedbackList.finishRefresh();
        srlFeedbackList.setNoMoreData(false);
        // The empty branch also runs when a later page arrives while no rows are held locally. The
        // items of that page are then not added.
        if (feedBackList == null || feedBackList.size() == 0 || (feedBacks.size() == 0 && pageIndex != 1)) {
            if (pageIndex == 1) {
                // Only a refresh clears the rows, so an empty load-more keeps what is already
                // shown.
                feedBacks.clear();
            }
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null));
            // The adapter is attached only on the first result, so the list stays blank until the
            // first response.
            if (rvFeedBackList.getAdapter() == null) {
                rvFeedBackList.setAdapter(adapter);
            }
            // A null page leaves load-more enabled, while an empty page (size 0, which is below
            // 10) disables it.
            if (feedBackList != null && feedBackList.size() < 10) {
                srlFeedbackList.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (rvFeedBackList.getAdapter() == null) {
            rvFeedBackList.setAdapter(adapter);
        }
        // A short page, such as 7 items, marks the end of the list. A full page of 10 keeps
        // load-more on, so the next request may come back empty.
        if (feedBackList.size() < 10) {
            srlFeedbackList.finishLoadMoreWithNoMoreData();
        }
        // A refresh replaces the rows, while load-more appends to them.
        if (pageIndex == 1) {
            feedBacks.clear();
        }
        feedBacks.addAll(feedBackList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops the refresh and load-more indicators after a network error. The list is left as it is,
     * and a failed load-more steps the page back so the next load-more asks for it again.
     */
    @Subscriber(tag = "net_error")
    public void netError(boolean isShow) {
        if (srlFeedbackList.isLoading() && pageIndex > 1) {
            pageIndex -= 1;
        }
        srlFeedbackList.finishLoadMore();
        srlFeedbackList.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before it reaches the toast.
        checkNotNull(message);
        showToastMessage(message);
    }

    @Override
    public void killMyself() {
        FeedbackListView.super.killMyself();
    }
}
