/*
 * Shows a paged, pull-to-refresh list of notices of one type, read from the "type" argument, where
 * each item can be opened, marked read or deleted. Paging state is page plus the notices list,
 * which the adapter displays by reference. Refresh and becoming visible reset page to 1. Load-more
 * increments page and sends the createTime of the last loaded notice as a cursor. The presenter
 * replies through showNoticeItems, read and showNoticeRemoved, each editing notices in place and
 * then notifying the adapter; a "net_error" event only stops the spinners.
 */
package com.caldemex.merchant.tool.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseFragment;
import com.caldemex.merchant.tool.mvp.model.entity.NoticeBean;
import com.caldemex.merchant.tool.mvp.presenter.NoticeListPagePresenter;
import com.caldemex.merchant.tool.mvp.ui.adapter.NoticeListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.log.LogUtil;

import util.ClickGuard;
import common.NoticeOpener;

import app.di2.DaggerNoticeListPageComponent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.mvp.NoticeListView;

public class NoticeListPageFragment extends MyBaseFragment<NoticeListPagePresenter> implements NoticeListView {
    @BindView(R.id.rv_notice_list)
    RecyclerView rvNoticeList;
    @BindView(R.id.srl_notice_list)
    SmartRefreshLayout srlNoticeList;
    /**
     * Notice category taken from the fragment's arguments and sent with every list request.
     */
    private int type;
    private String keyword;
    private NoticeListAdapter adapter;
    /**
     * 1-based page counter; every request asks for 10 items, and showNoticeItems uses page 1 to
     * decide whether to replace or append.
     */
    private int page = 1;
    /**
     * The same instance is handed to the adapter, so in-place edits show after
     * notifyDataSetChanged; it must never be reassigned.
     */
    private final List<NoticeBean> notices = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNoticeListPageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_list_page, container, false);
    }

    @Override
    public void killMyself() {
        NoticeListView.super.killMyself();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before initRefreshLayout, which attaches the child-click listener
        // to it. getArguments() must carry "type".
        initAdapter();
        type = getArguments().getInt("type");
        mPresenter.loadNoticeList(type, page, 10, null, keyword);
        initRefreshLayout();
    }

    private void loadNotices() {
        String createTime = "";
        // Uses an empty cursor on page 1 or when nothing is loaded yet; otherwise the cursor is
        // the createTime of the last notice.
        if (page != 1 && notices.size() != 0) {
            createTime = notices.get(notices.size() - 1).getCreateTime();
        }
        mPresenter.loadNoticeList(type, page, 10, createTime, keyword);
    }

    private void initAdapter() {
        adapter = new NoticeListAdapter(R.layout.item_notice_list, notices);
        // Registers both ids so taps on the right-side menu and on the content area reach
        // onItemChildClick.
        adapter.addChildClickViewIds(R.id.rl_right_menu,R.id.rl_notification_content);
        rvNoticeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNoticeList.setAdapter(adapter);
    }

    @Subscriber(tag = "net_error")
    public void netError(boolean result) {
        // Stops both spinners whatever the boolean is, so a failed request does not leave the list
        // stuck in a loading state.
        srlNoticeList.finishRefresh();
        srlNoticeList.finishLoadMore();
    }

    private void initRefreshLayout() {
        srlNoticeList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // page is incremented before the request. Example: after one full page of 10, page
                // becomes 2 and the cursor is notices[9].getCreateTime(); an empty list sends
                // null.
                mPresenter.loadNoticeList(type, page, 10, notices != null && notices.size() > 0 ? notices.get(notices.size() - 1).getCreateTime() : null, keyword);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Resetting to page 1 makes showNoticeItems replace the list instead of appending.
                mPresenter.loadNoticeList(type, page, 10, null, keyword);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.rl_right_menu) {
            if (ClickGuard.isFastClick(view.getId(), getActivity())) return;
            // Passes the position so the presenter's reply can call showNoticeRemoved with the
            // same index.
            mPresenter.deleteNotice(position, notices.get(position).getId(), notices.get(position).getGroupType());
        } else if(id == R.id.rl_notification_content) {
            // The notice opens on every tap; only the mark-read request below, sent for status 0,
            // is behind ClickGuard.
            NoticeOpener.open(getActivity(), notices.get(position));
            if (notices.get(position).getStatus() == 0) {
                if (ClickGuard.isFastClick(view.getId(), getActivity())) return;
                mPresenter.markNoticeRead(position, notices.get(position).getId(), notices.get(position).getGroupType());
            }
        }
    }

    @Override
    public void read(int position) {
        // Sets status 1 at the given index, which must still be valid; a deletion in between would
        // shift positions.
        notices.get(position).setStatus(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoticeRemoved(int position) {
        // Removes by index, then redraws the whole list, because later items have moved.
        notices.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        showToastMessage(message);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Becoming visible restarts from page 1, so the reply replaces the list.
            page = 1;
            loadNotices();
        }
    }

    @Override
    public void showNoticeItems(List<NoticeBean> result) {
        srlNoticeList.finishRefresh();
        srlNoticeList.finishLoadMore();
        // Clears any earlier no-more-data state so load-more works again until an empty page
        // arrives.
        srlNoticeList.setNoMoreData(false);
        // A non-empty page replaces the list on page 1 and appends otherwise; for instance, a
        // 4-item page 3 is appended and load-more stays enabled.
        if (result != null && result.size() != 0) {
            if (page == 1) {
                notices.clear();
                notices.addAll(result);
            } else {
                notices.addAll(result);
            }
            adapter.notifyDataSetChanged();
        } else {
            // An empty first page clears old items. On later pages, loaded items stay and only the
            // empty view is set.
            if (page == 1) {
                notices.clear();
            }

            adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_common_list_empty, null));
            // Only a non-null empty list reaches this test, so it marks the end of the data; a
            // null result just shows the empty view.
            if (result != null && result.size() < 10) {
                srlNoticeList.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
