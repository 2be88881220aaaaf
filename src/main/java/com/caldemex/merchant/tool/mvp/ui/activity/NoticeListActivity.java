/*
 * Shows a paged, searchable list of notices split into two tabs (type 0 and type 1). A presenter
 * loads, deletes and marks notices read, and reports back through the view methods here. One list
 * instance is shared with the adapter, so each callback changes that list and then notifies the
 * adapter. Loading starts in initData, which builds the adapter before wiring the refresh layout
 * and issuing the first search. Tab switches, keyword searches, clearing the search box and
 * pull-to-refresh all restart at page 1, while load-more advances the page and passes the last
 * item's creation time as a cursor.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.view.ClearEditText;
import com.caldemex.merchant.tool.mvp.model.entity.NoticeBean;
import com.caldemex.merchant.tool.mvp.presenter.NoticeListPresenter;
import com.caldemex.merchant.tool.mvp.ui.adapter.NoticeListAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.log.LogUtil;

import common.NoticeOpener;
import util.ClickGuard;

import app.di2.DaggerNoticeListComponent;

import app.merchant.di.NoticeListModule;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.mvp.NoticeView;

/**
 * 消息中心
 */
public class NoticeListActivity extends MyBaseActivity<NoticeListPresenter> implements NoticeView {

    @BindView(R.id.tv_toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_notice_wallet)
    TextView tvNoticeWallet;
    @BindView(R.id.view_notice_wallet)
    View viewNoticeWallet;
    @BindView(R.id.tv_notice_system)
    TextView tvNoticeSystem;
    @BindView(R.id.tv_notice_mine)
    TextView tvNoticeMine;
    @BindView(R.id.et_message_search)
    ClearEditText etMessageSearch;
    @BindView(R.id.rv_notice_list)
    RecyclerView rvNoticeList;
    @BindView(R.id.srl_notice_list)
    SmartRefreshLayout srlNoticeList;
    @BindView(R.id.fl_notice_mine)
    FrameLayout flNoticeMine;
    @BindView(R.id.fl_notice_system)
    FrameLayout flNoticeSystem;

    private NoticeListAdapter adapter;
    private int noticeType = 0;//0:我的通知，1：系统通知

    /**
     * Starts at 1, and page 1 means a fresh load: requestNotices sends an empty cursor and
     * showNoticeList replaces the list instead of appending to it.
     */
    private int pageIndex = 1;//页码
    private String keyword;//搜索关键字

    /**
     * The same instance is handed to the adapter in initRecyclerView, so changes made here appear
     * only after an adapter notify call.
     */
    private final List<NoticeBean> noticeList = new ArrayList<>();

    /**
     * position is the index sent with markNoticeRead and indexes the current list, so the list
     * must not have changed since that request.
     */
    @Override
    public void read(int position) {
        noticeList.get(position).setStatus(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoticeStatus(int unreadNum) {
        markAllRead();
    }

    /**
     * Handles taps on a row's delete menu and content area; position indexes noticeList directly.
     */
    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_right_menu:
                if (ClickGuard.isFastClick(view.getId(), this)) {
                    return;
                }

                // Type 1 notices cannot be deleted, so the row is redrawn instead of removed.
                if (noticeType == 1) {
                    showMessage("此消息类型不支持删除");

                    this.adapter.notifyItemChanged(position);
                    return;
                }
                // The presenter reports success through showNoticeDeleted with this same position.
                mPresenter.deleteNotice(position,noticeList.get(position).getId(), noticeList.get(position).getGroupType());

                break;
            case R.id.rl_notification_content:
                // The notice opens before the read check, so a fast repeat tap still opens it but
                // skips the read request; only unread (status 0) notices of type 0 are sent to
                // markNoticeRead.
                NoticeOpener.open(NoticeListActivity.this,noticeList.get(position));
                if(noticeList.get(position).getStatus() == 0){
                    if (ClickGuard.isFastClick(view.getId(), this)) {
                        return;
                    }
                    if (noticeType == 0) {
                         mPresenter.markNoticeRead(position,noticeList.get(position).getId(), noticeList.get(position).getGroupType());
                    }
                }
                break;

        }
    }

    private void search(String keyword) {
        resetAndSearch(keyword);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        etMessageSearch.setOnEditorActionListener(this::onSearchAction);
        etMessageSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box becomes empty, the keyword is dropped and page 1 reloads
                // unfiltered.
                if (s.length() == 0) {
                    keyword = "";
                    search("");
                    KeyboardUtils.hideSoftInput(NoticeListActivity.this);
                }
            }
        });
        // initRecyclerView must run first, because initRefreshLayout and the search started by
        // switchNoticeType both use adapter, which would otherwise still be null.
        initRecyclerView();
        initRefreshLayout();
        // Defaults to type 1 when the intent carries no such extra.
        noticeType = getIntent().getIntExtra("noticeType", 1);
        switchNoticeType(noticeType);
    }

    /**
     * Stores the type, re-enables load-more and reloads page 1 with the current keyword, then
     * recolours the two tabs; any value other than 0 or 1 still loads data but leaves the tab
     * colours unchanged.
     */
    private void switchNoticeType(int noticeType) {
        this.noticeType = noticeType;
        srlNoticeList.setEnableLoadMore(true);
        search(keyword);
        switch (noticeType) {
            case 0:
                tvNoticeMine.setTextColor(Color.WHITE);
                tvNoticeSystem.setTextColor(Color.parseColor("#999999"));
                flNoticeMine.setBackgroundResource(R.drawable.shape_notice_personal_select_bg);
                flNoticeSystem.setBackgroundResource(R.drawable.shape_notice_sys_normal_bg);
                break;
            case 1:
                tvNoticeSystem.setTextColor(Color.WHITE);
                tvNoticeMine.setTextColor(Color.parseColor("#999999"));
                flNoticeSystem.setBackgroundResource(R.drawable.shape_notice_sys_select_bg);
                flNoticeMine.setBackgroundResource(R.drawable.shape_notice_personal_normal_bg);
                break;
        }
    }

    /**
     * Requests a page of 10. On page 1, or with an empty list, the cursor is an empty string;
     * otherwise it is the last loaded item's createTime. For example, pageIndex 1 always sends ""
     * no matter what is loaded.
     */
    private void requestNotices() {
        mPresenter.loadNoticeList(noticeType, pageIndex, 10, pageIndex == 1 || noticeList.size() == 0 ? "" : noticeList.get(noticeList.size() - 1).getCreateTime(), keyword);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module given this view, then
        // injects this activity.
        DaggerNoticeListComponent
                .builder()
                .initialize(appComponent)
                .noticeListModule(new NoticeListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notice_list;
    }

    @Override
    public void killMyself() {
        NoticeView.super.killMyself();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Logged first, then shown as a toast.
        LogUtil.log(message);
        showToastMessage(message);
    }

    /**
     * 网络错误
     */
    @Subscriber(tag = "net_error")
    public void netError(boolean error) {
        // Stops both the refresh and load-more indicators so that neither spinner stays visible
        // after a failed request.
        srlNoticeList.finishRefresh();
        srlNoticeList.finishLoadMore();
    }

    @OnClick({R.id.tv_toolbar_right, R.id.fl_notice_mine, R.id.fl_notice_system, R.id.imgv_back, R.id.fl_notice_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The toolbar action is guarded against fast repeat taps, then asks the presenter for
            // the detail of the current type.
            case R.id.tv_toolbar_right:
                if (ClickGuard.isFastClick(view.getId(), this)) {
                    return;
                }
                mPresenter.loadNoticeDetail(noticeType);
                break;
            // Tab taps go through switchNoticeType, which also reloads from page 1.
            case R.id.fl_notice_mine:
                switchNoticeType(0);
                break;
            case R.id.fl_notice_system:
                switchNoticeType(1);
                break;
            case R.id.fl_notice_wallet:
                break;
            case R.id.imgv_back:
                finish();
                break;
        }
    }

    private void initRefreshLayout() {
        srlNoticeList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the response arrives. The cursor is the last loaded
                // item's createTime, or null when nothing is loaded, whereas requestNotices uses
                // an empty string in that case.
                pageIndex++;
                mPresenter.loadNoticeList(noticeType, pageIndex, 10, noticeList != null && noticeList.size() > 0 ? noticeList.get(noticeList.size() - 1).getCreateTime() : null, keyword);
            }

            // refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and sends a null cursor, so showNoticeList replaces the
                // list.
                pageIndex = 1;
                mPresenter.loadNoticeList(noticeType, pageIndex, 10, null, keyword);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            handleChildClick(adapter, view, position);
        });
    }

    private void initRecyclerView() {
        adapter = new NoticeListAdapter(R.layout.item_notice_list, noticeList);
        adapter.addChildClickViewIds(R.id.rl_right_menu, R.id.rl_notification_content);
        // An IndexOutOfBoundsException thrown while laying out children is printed and not
        // rethrown, so it does not propagate out of layout.
        rvNoticeList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        rvNoticeList.setAdapter(adapter);
    }

    /**
     * 搜索按钮点击
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // An empty query is refused with a message, and the action is consumed.
        if (TextUtils.isEmpty(etMessageSearch.getText().toString())) {
            showMessage("请输入内容之后搜索");
            return true;
        }
        KeyboardUtils.hideSoftInput(this);
        // The keyword is stored before the action check, so a non-search action keeps it for later
        // requests but does not reload; returning false lets the default handling of that action
        // continue.
        keyword = etMessageSearch.getText().toString();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(etMessageSearch.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Sets status 1 on every loaded notice and redraws the whole list.
     */
    public void markAllRead() {
        for (NoticeBean bean : noticeList) {
            bean.setStatus(1);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the row at the index sent with deleteNotice, so the list must be unchanged since
     * that request for the right row to go.
     */
    @Override
    public void showNoticeDeleted(int position) {
        noticeList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoticeList(List<NoticeBean> noticeList) {
        // Every response stops both indicators and clears the no-more-data flag, whichever request
        // it answers.
        srlNoticeList.finishRefresh();
        srlNoticeList.finishLoadMore();
        srlNoticeList.setNoMoreData(false);
        // An empty or null page clears the list only on page 1 and installs the empty view; only a
        // non-null empty page marks load-more as finished with no more data.
        if (noticeList == null || noticeList.size() == 0) {
            if (pageIndex == 1) {
                this.noticeList.clear();
            }
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null));
            if (noticeList != null && noticeList.size() < 10) {
                srlNoticeList.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        // Page 1 replaces the list and later pages append to it. For example, a second page of 10
        // after a first page of 10 leaves 20 rows.
        if (pageIndex == 1) {

            this.noticeList.clear();
            this.noticeList.addAll(noticeList);
        } else {
            this.noticeList.addAll(noticeList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears and redraws before the request so stale rows vanish at once; setting pageIndex to 1
     * also makes requestNotices send an empty cursor.
     */
    public void resetAndSearch(String keyword) {
        this.keyword = keyword;
        noticeList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        requestNotices();
    }
}
