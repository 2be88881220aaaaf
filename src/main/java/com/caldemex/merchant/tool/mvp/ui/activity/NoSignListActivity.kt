/*
 * Shows unsigned transactions one page at a time. initData wires the refresh layout and list, then
 * asks the presenter for page 1. The presenter answers through showData, which replaces or appends
 * rows depending on page. Tapping a row saves its index and requests its ticket. showDownTicket
 * then opens the signature screen with that row's id. An upload-success event reloads from page 1.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.mvp.model.entity.DownTicketBean
import com.caldemex.merchant.tool.mvp.model.entity.NoSignBean
import com.caldemex.merchant.tool.mvp.presenter.NoSignListPresenter
import com.caldemex.merchant.tool.mvp.ui.adapter.NoSignListAdapter
import com.jaeger.library.StatusBarUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.activity_no_sign_list.*

import util.ActivityNavigator

import app.di2.DaggerNoSignListComponent

import app.merchant.di.NoSignListModule

import event.EventMessage

import app.mvp.NoSignListView

/**
 * 未签名交易列表
 */
class NoSignListActivity : MyBaseActivity<NoSignListPresenter>(), NoSignListView {
    /**
     * Index of the last tapped row, saved before the ticket request and read back in
     * showDownTicket.
     */
    private var position: Int = 0
    /**
     * The adapter is built over this same list, so changing it and calling notifyDataSetChanged
     * redraws the rows.
     */
    val noSignBeans = mutableListOf<NoSignBean>()
    /**
     * 1-based page sent with each request; showData reads it to choose between clearing the list
     * and appending to it.
     */
    var page = 1
    private val pageSize = 10
    lateinit var noSignListAdapter: NoSignListAdapter

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage<*>) {
        when (event.getTag()) {
            //签名上传成功后刷新列表
            "tag_upload_sign_success" -> {
                // Resetting to 1 makes showData clear the old rows instead of appending the
                // reloaded ones.
                page = 1
                loadNoSignList()
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtil.setLightMode(this)
        title = "未签名交易"
        // noSignListAdapter is lateinit, so it must be assigned before showData touches it.
        setupRefreshLayout()
        setupRecyclerView()
        loadNoSignList()
    }

    private fun loadNoSignList() {
        // Relies on the presenter injected in setupActivityComponent; the !! throws if it is null.
        mPresenter!!.requestNoSignList(page, pageSize)
    }

    private fun setupRecyclerView() {
        rv_no_sign_list.layoutManager = LinearLayoutManager(this)
        noSignListAdapter = NoSignListAdapter(noSignBeans)
        // Shown by the adapter while the list holds no rows.
        noSignListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null))
        noSignListAdapter.setOnItemClickListener { _, _, p ->
            position = p
            // Uses the tapped row's id; the response arrives later in showDownTicket.
            mPresenter!!.requestDownTicket(noSignBeans[p].id)
        }
        rv_no_sign_list.adapter = noSignListAdapter
    }

    private fun setupRefreshLayout() {
        srl_no_sign_list.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, going from page 2 to 3 makes showData append, because page is no
                // longer 1.
                page += 1
                loadNoSignList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadNoSignList()
            }
        })
    }

    override fun showData(noSignBeanList: MutableList<NoSignBean>) {
        // Both indicators are stopped, because the same callback answers refresh and load-more.
        srl_no_sign_list.finishLoadMore()
        srl_no_sign_list.finishRefresh()
        // A short page, e.g. 7 rows with pageSize 10, triggers finishLoadMoreWithNoMoreData(). A full page of 10 does not.
        if (noSignBeanList.size < pageSize) {
            srl_no_sign_list.finishLoadMoreWithNoMoreData()
        }
        // Only a first-page result replaces the list; later pages extend it.
        if (page == 1) {
            noSignBeans.clear()
        }
        noSignBeans.addAll(noSignBeanList)
        noSignListAdapter.notifyDataSetChanged()
    }

    override fun showDownTicket(downTicketBean: DownTicketBean) {
        val bundle = Bundle()
        // The id comes from the row saved at tap time, not from downTicketBean.
        val id = noSignBeans[position].id
        bundle.putInt("id", id)
        // Passes the transaction id under the key "id".
        ActivityNavigator.startActivity(SignatureVerticalActivity::class.java, bundle)
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNoSignListComponent.builder().initialize(appComponent)
                .noSignListModule(NoSignListModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_no_sign_list
    }

    override fun killMyself() {
        super<NoSignListView>.killMyself()
    }
}
