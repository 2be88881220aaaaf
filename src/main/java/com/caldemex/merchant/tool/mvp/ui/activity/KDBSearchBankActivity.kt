package com.caldemex.merchant.tool.mvp.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.mvp.model.entity.DYAddMerchantBankBean
import com.caldemex.merchant.tool.mvp.presenter.KDBSearchBankPresenter
import com.caldemex.merchant.tool.mvp.ui.adapter.DYAddMerchantBankNameListAdapter
import com.jaeger.library.StatusBarUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.activity_kdb_search_bank.*

import org.simple.eventbus.EventBus

import app.di2.DaggerKDBSearchBankComponent

import app.merchant.di.KDBSearchBankModule

import app.mvp.KDBSearchBankView

/**
 * 选择结算银行: searches the banks by name, a page at a time; the tapped bank goes back to the
 * merchant form under the event tag "bank_list_click_id_dy_bank".
 */
class KDBSearchBankActivity : MyBaseActivity<KDBSearchBankPresenter>(), KDBSearchBankView {

    private val banks = mutableListOf<DYAddMerchantBankBean>()
    /**
     * One-based page number. showBankList appends to the list unless this is 1.
     */
    private var page = 1
    /** The page size the model asks for. */
    private val pageSize = 20
    /** The keyword of the search shown; load more keeps it even if the box was edited since. */
    private var keyword = ""
    private lateinit var bankAdapter: DYAddMerchantBankNameListAdapter

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        title = "选择结算银行"
        et_key.hint = "请输入搜索的银行"
        et_key.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et_key)
                keyword = et_key.text.toString().trim()
                page = 1
                searchBank()
            }
            false
        }
        setupRefreshLayout()
        setupRecyclerView()
        // An empty keyword lists all banks.
        searchBank()
    }

    private fun searchBank() {
        mPresenter!!.searchBank(keyword, page)
    }

    private fun setupRecyclerView() {
        rv_bank_list.layoutManager = LinearLayoutManager(this)
        bankAdapter = DYAddMerchantBankNameListAdapter(R.layout.item_bank_name_list, banks)
        bankAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null))
        bankAdapter.setOnItemClickListener { _, _, p ->
            EventBus.getDefault().post(banks[p], "bank_list_click_id_dy_bank")
            KeyboardUtils.hideSoftInput(this)
            finish()
        }
        rv_bank_list.adapter = bankAdapter
    }

    private fun setupRefreshLayout() {
        srl_bank_list.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                searchBank()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                searchBank()
            }
        })
    }

    override fun showBankList(bankList: MutableList<DYAddMerchantBankBean>) {
        srl_bank_list.finishRefresh()
        srl_bank_list.finishLoadMore()
        // A short page is the last one; a new search starts with more pages possible.
        srl_bank_list.setNoMoreData(bankList.size < pageSize)
        if (page == 1) {
            banks.clear()
        }
        banks.addAll(bankList)
        bankAdapter.notifyDataSetChanged()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerKDBSearchBankComponent
                .builder()
                .appComponent(appComponent)
                .module(KDBSearchBankModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_kdb_search_bank
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }
}
