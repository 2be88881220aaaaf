/*
 * Shows the user's settlement bank card and, for one user type, the history of card bindings. On
 * each onResume, the presenter is asked for the bank info, and for the binding records when the
 * user type is UserEntity.TYPE_XIAOWEI. It answers through showMyBank and showBankRecords.
 * showMyBank chooses which panels of the layout become visible from the user type and the card's
 * settlement type, and tapping the change-bank row opens AddAndChangeBankActivity.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.model.entity.BankRecordListBean;
import com.caldemex.merchant.tool.mvp.model.entity.MyBankBean;
import com.caldemex.merchant.tool.mvp.presenter.MyBankPresenter;
import com.caldemex.merchant.tool.mvp.ui.adapter.BankRecordListAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import app.log.LogUtil;

import util.ActivityNavigator;

import app.di2.MyBankComponent;

import app.merchant.di.MyBankModule;

import app.mvp.BankRecordView;

public class MyBankActivity extends MyBaseActivity<MyBankPresenter> implements BankRecordView {
    /**
     * Views are package-private because MyBankActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_my_bank_number)
    TextView tvMyBankNumber;
    @BindView(R.id.rl_bank_info)
    RelativeLayout rlBankInfo;
    @BindView(R.id.tv_change_bank)
    TextView tvChangeBank;
    @BindView(R.id.rl_change_bank)
    RelativeLayout rlChangeBank;
    @BindView(R.id.tv_bank_branch)
    TextView tvBankBranch;
    @BindView(R.id.rv_bank_bind_record_list)
    RecyclerView rvBankBindRecordList;
    @BindView(R.id.tv_bank_holder_name)
    TextView tvBankHolderName;
    @BindView(R.id.fl_bank_info_real)
    FrameLayout flBankInfoReal;
    @BindView(R.id.tv_bank_info_real_tip)
    TextView tvBankInfoRealTip;
    @BindView(R.id.ll_bind_history_title)
    LinearLayout llBindHistoryTitle;
    @BindView(R.id.tv_bank_real_bank_name)
    TextView tvBankRealBankName;
    @BindView(R.id.tv_bank_real_card_no)
    TextView tvBankRealCardNo;
    @BindView(R.id.tv_bank_real_merchant_name)
    TextView tvBankRealMerchantName;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_bank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("结算银行");
        StatusBarUtil.setLightMode(this);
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
    public void killMyself() {
        BankRecordView.super.killMyself();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component with this activity passed to MyBankModule, then injects into this
        // activity.
        MyBankComponent
                .builder()
                .appComponent(appComponent)
                .myBankModule(new MyBankModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.rl_change_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_bank:
                ActivityNavigator.startActivity(AddAndChangeBankActivity.class);
                break;
        }
    }

    @Override
    public void showMyBank(MyBankBean myBankBean) {
        // A null bean or an empty card number leaves every panel as the layout set it.
        if (myBankBean != null) {
            if (!myBankBean.getCardNo().equals("")) {
                // TYPE_XIAOWEI users get the bank-info panel plus the binding history and the
                // change-bank row. The records that fill the history are requested only for this
                // type, in onResume.
                if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI) {
                    rlBankInfo.setVisibility(View.VISIBLE);
                    llBindHistoryTitle.setVisibility(View.VISIBLE);
                    rvBankBindRecordList.setVisibility(View.VISIBLE);
                    rlChangeBank.setVisibility(View.VISIBLE);
                } else {
                    tvBankInfoRealTip.setVisibility(View.VISIBLE);
                    // Settlement type 0 fills the separate read-only panel with name, card number
                    // and bank name, then returns early so the fields below stay unset. Any other
                    // settlement type shows rl_bank_info instead.
                    if (myBankBean.getSettlementType() == 0) {
                        flBankInfoReal.setVisibility(View.VISIBLE);
                        tvBankRealMerchantName.setText(myBankBean.getCardName());
                        tvBankRealCardNo.setText(myBankBean.getCardNo());
                        tvBankRealBankName.setText(myBankBean.getBankName());
                        return;
                    } else {
                        rlBankInfo.setVisibility(View.VISIBLE);
                    }

                }
                tvBankName.setText(myBankBean.getBankName());
                tvBankBranch.setText(myBankBean.getBankBranchName());
                // Inserts a space after every four characters. For example, 1234567890123456789
                // becomes 1234 5678 9012 3456 789, and a 16-digit number also gains a trailing
                // space.
                tvMyBankNumber.setText(myBankBean.getCardNo().replaceAll("(.{4})", "$1 "));
                // The holder shown is the card's name for other user types and the logged-in
                // user's real name for TYPE_XIAOWEI.
                if (UserEntity.getUser().getType() != UserEntity.TYPE_XIAOWEI) {
                    tvBankHolderName.setText(myBankBean.getCardName());
                } else {
                    tvBankHolderName.setText(UserEntity.getUser().getRealname());
                }

            }
        }
    }

    @Override
    public void showBankRecords(List<BankRecordListBean> bankRecordListBeans) {

        // Copies the records into a new list and builds a fresh adapter and layout manager on each
        // call, so every result replaces the previous one outright.
        List<BankRecordListBean> bankRecordList = new ArrayList<>();

        bankRecordList.addAll(bankRecordListBeans);
        BankRecordListAdapter bankRecordListAdapter = new BankRecordListAdapter(bankRecordList);
        rvBankBindRecordList.setLayoutManager(new LinearLayoutManager(this));
        rvBankBindRecordList.setAdapter(bankRecordListAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requested on every resume, so the panels refresh after returning from
        // AddAndChangeBankActivity.
        mPresenter.loadBankInfo();

        if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI) {
            mPresenter.loadBankRecords();
        }
    }
}
