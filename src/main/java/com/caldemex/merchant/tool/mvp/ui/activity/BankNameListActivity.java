/*
 * Searchable pick list serving three kinds of item chosen by the intent's "type" extra: 13 shows
 * branches for a bank and city, 14 shows merchant ranges, and any other value shows bank names.
 * initData picks the kind, sets up the matching adapter and asks the presenter to load; the
 * presenter answers through showBranchList, showRangeList or showBankNameList. Each kind keeps a
 * full list and a filtered list, and the search field switches the adapter between them. Tapping
 * an item posts it on EventBus under a tag for its kind and finishes the screen.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.view.ClearEditText;
import com.caldemex.merchant.tool.mvp.model.entity.BankNameListBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantBranchBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantRangeBean;
import com.caldemex.merchant.tool.mvp.presenter.BankNameListPresenter;
import com.caldemex.merchant.tool.mvp.ui.adapter.BankNameListAdapter;
import com.caldemex.merchant.tool.mvp.ui.adapter.KDBAddMerchantBranchNameListAdapter;
import com.caldemex.merchant.tool.mvp.ui.adapter.KDBRangeListAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.di2.DaggerBankNameListComponent;
import app.mvp.MerchantBranchView;
import com.jess.arms.di.component.AppComponent;
import app.log.LogUtil;

/**
 * 银行名称选择
 */

public class BankNameListActivity extends MyBaseActivity<BankNameListPresenter> implements MerchantBranchView, TextWatcher {

    @BindView(R.id.et_key)
    ClearEditText etKey;
    @BindView(R.id.rv_bank_list)
    RecyclerView rvBankList;

    /**
     * Read once in initData from the "type" extra and consulted on every search to pick which
     * lists and adapter to use.
     */
    private int listType;

    /**
     * Full loaded list; filteredBankNames is reused, cleared and refilled on each search, and
     * branches and ranges follow the same pattern.
     */
    private final List<BankNameListBean> bankNames = new ArrayList<>();
    private final List<BankNameListBean> filteredBankNames = new ArrayList<>();
    private BankNameListAdapter bankNameAdapter;

    private final List<KDBAddMerchantBranchBean> branches = new ArrayList<>();
    private final List<KDBAddMerchantBranchBean> filteredBranches = new ArrayList<>();
    private KDBAddMerchantBranchNameListAdapter branchAdapter;

    private final List<KDBAddMerchantRangeBean> ranges = new ArrayList<>();
    private final List<KDBAddMerchantRangeBean> filteredRanges = new ArrayList<>();
    private KDBRangeListAdapter rangeAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_name_list;
    }


    private void initBranchList() {
        branchAdapter = new KDBAddMerchantBranchNameListAdapter(R.layout.item_bank_name_list, branches);
        // The empty view is set before loading, so it shows until branches arrive.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
        this.branchAdapter.setEmptyView(emptyView);
        // An IndexOutOfBoundsException during layout, which can occur when the adapter's data
        // changes under a pending layout, is logged instead of crashing the screen; the other two
        // lists use the same guard.
        rvBankList.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        rvBankList.setAdapter(branchAdapter);

        branchAdapter.setOnItemClickListener((adapter, view, position) -> {
            onBranchItemClick(adapter, view, position);
        });
    }

    private void initRangeList() {
        rangeAdapter = new KDBRangeListAdapter(R.layout.item_bank_name_list, ranges);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
        this.rangeAdapter.setEmptyView(emptyView);
        rvBankList.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        rvBankList.setAdapter(rangeAdapter);

        rangeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onRangeItemClick(adapter, view, position);
        });
    }

    private void initBankList() {
        bankNameAdapter = new BankNameListAdapter(R.layout.item_bank_name_list, bankNames);
        // Unlike the branch and range lists, no empty view is set here; showBankNameList adds one
        // only when the loaded list is empty.
        rvBankList.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        rvBankList.setAdapter(bankNameAdapter);

        bankNameAdapter.setOnItemClickListener((adapter, view, position) -> {
            onBankItemClick(adapter, view, position);
        });
    }

    private void onBranchItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Reads from the adapter's current data, so a position in a filtered list maps to the
        // filtered item, not to the full list.
        KDBAddMerchantBranchBean branchBean = (KDBAddMerchantBranchBean) adapter.getData().get(position);
        // Subscribers to this tag receive the chosen branch; the screen then hides the keyboard
        // and closes.
        EventBus.getDefault().post(branchBean, "bank_list_click_id_kdb_branch");
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    private void onRangeItemClick(BaseQuickAdapter adapter, View view, int position) {

        KDBAddMerchantRangeBean rangeBean = (KDBAddMerchantRangeBean) adapter.getData().get(position);
        // Same hand-off as for branches, under the range tag.
        EventBus.getDefault().post(rangeBean, "bank_list_click_id_kdb_range");
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    private void onBankItemClick(BaseQuickAdapter adapter, View view, int position) {


        BankNameListBean it = (BankNameListBean) adapter.getData().get(position);
        // Bank names go out under the plain bank tag.
        EventBus.getDefault().post(it, "bank_list_click_id");
        KeyboardUtils.hideSoftInput(this);
        finish();

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBankNameListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        showToastMessage(message);
    }

    @Override
    public void showBankNameList(List<BankNameListBean> bankNameListBeans) {

        // A null or empty result only installs the empty view; a non-empty one is appended to
        // bankNames without clearing it first.
        if (bankNameListBeans == null || bankNameListBeans.size() == 0) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
            this.bankNameAdapter.setEmptyView(emptyView);
        } else {
            bankNames.addAll(bankNameListBeans);
            this.bankNameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBranchList(List<KDBAddMerchantBranchBean> kdbAddMerchantBranchBeans) {

        // A null result leaves the current branches in place; otherwise the list is replaced, so
        // an empty result clears it.
        if (kdbAddMerchantBranchBeans == null) {
            return;
        } else {

            this.branches.clear();
            branches.addAll(kdbAddMerchantBranchBeans);
            this.branchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRangeList(List<KDBAddMerchantRangeBean> kdbAddMerchantRangeBeans) {

        // Same replace-on-non-null rule as showBranchList.
        if (kdbAddMerchantRangeBeans == null) {
            return;
        } else {

            this.ranges.clear();
            ranges.addAll(kdbAddMerchantRangeBeans);
            this.rangeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void killMyself() {
        // Uses MerchantBranchView's default implementation rather than finishing directly.
        MerchantBranchView.super.killMyself();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtil.setLightMode(this);
        this.etKey.addTextChangedListener(this);
        String hintText = "";
        // A missing extra gives -1, which falls through to the bank-name list.
        listType = getIntent().getIntExtra("type", -1);
        if (listType == 13) {
            setTitle("选择结算支行");
            initBranchList();
            // Both ids default to -1 when absent and go to the presenter as given, together with
            // the current trimmed search text.
            int bankId = getIntent().getIntExtra("bankId", -1);
            int cityId = getIntent().getIntExtra("settCityId", -1);
            mPresenter.loadBranches(bankId, cityId, etKey.getText().toString().trim());
            hintText = "请输入支行名称进行搜索";
        } else if (listType == 14) {
            setTitle("选择商户类型");
            initRangeList();
            mPresenter.loadRanges();
            hintText = "请输入搜索的商户类型";
        } else {
            setTitle("选择银行");
            mPresenter.loadBankNames();
            initBankList();
            hintText = "请输入搜索的银行";
        }

        etKey.setHint(hintText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against the field having already been cleared.
        if (this.etKey != null) {
            etKey.removeTextChangedListener(this);
        }

        KeyboardUtils.hideSoftInput(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Searching does nothing while the current kind's full list is still empty, so typing
        // before data arrives has no effect.
        if (this.listType == 13) {
            if (branches.size() == 0) {
                return;
            }
        } else if (this.listType == 14) {
            if (ranges.size() == 0) {
                return;
            }
        } else {
            if (bankNames.size() == 0) {
                return;
            }
        }

        // Clearing the text puts the full list back into the adapter; any other text filters it.
        if (s.length() == 0) {
            if (this.listType == 13) {
                this.branchAdapter.setNewData(this.branches);
            } else if (this.listType == 14) {
                this.rangeAdapter.setNewData(this.ranges);
            } else {
                this.bankNameAdapter.setNewData(this.bankNames);
            }
        } else {
            filterByKeyword(etKey.getText().toString());
        }
    }

    /**
     * Matching is a case-sensitive substring test on each item's name, or merchant type for
     * ranges, always run over the full list, so both narrowing and widening a query work. For
     * example, the key "City" keeps "North City Branch" but drops "north city branch". The adapter
     * is handed the filtered list object itself, which is why each branch clears it before
     * refilling and then notifies.
     */
    public void filterByKeyword(String keyword) {

        if (this.listType == 13) {
            this.filteredBranches.clear();
            for (KDBAddMerchantBranchBean it : this.branches) {
                if (it.getName().contains(keyword)) {
                    this.filteredBranches.add(it);
                }
            }
            this.branchAdapter.setNewData(this.filteredBranches);
            this.branchAdapter.notifyDataSetChanged();
            return;
        } else if (this.listType == 14) {
            this.filteredRanges.clear();
            for (KDBAddMerchantRangeBean it : this.ranges) {
                if (it.getMerchantType().contains(keyword)) {
                    this.filteredRanges.add(it);
                }
            }
            this.rangeAdapter.setNewData(this.filteredRanges);
            this.rangeAdapter.notifyDataSetChanged();
            return;
        }

        this.filteredBankNames.clear();
        for (BankNameListBean bankName : this.bankNames) {
            if (bankName.getName().contains(keyword)) {
                this.filteredBankNames.add(bankName);
            }
        }

        this.bankNameAdapter.setNewData(this.filteredBankNames);
        this.bankNameAdapter.notifyDataSetChanged();
    }
}
