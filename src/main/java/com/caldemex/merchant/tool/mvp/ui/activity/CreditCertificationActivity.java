/*
 * Handles credit certification in two modes and shows a paged list of earlier certification
 * records. Self mode fills the name and ID from the current user, locks those fields, and submits
 * only the card and mobile number. The other mode clears and unlocks every field and submits all
 * four values. The list starts at page 1 with size 10, load-more asks for the next page, and
 * showData appends results or replaces them on page 1. Both presenter success callbacks show a
 * toast, close WebActivity and finish.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.model.entity.CreditCertificationBean;
import com.caldemex.merchant.tool.mvp.presenter.CreditCertificationPresenter;
import com.caldemex.merchant.tool.mvp.ui.adapter.CreditCertificationAdapter;
import com.jess.arms.di.component.AppComponent;

import app.di2.DaggerCreditCertificationComponent;

import app.mvp.CertificationView;

import java.util.ArrayList;
import java.util.List;

import app.log.LogUtil;

import util.AmountFormatter;

public class CreditCertificationActivity extends MyBaseActivity<CreditCertificationPresenter> implements CertificationView {

    @BindView(R.id.et_credit_certification_credit_card)
    EditText etCreditCertificationCreditCard;

    @BindView(R.id.et_credit_certification_id_card)
    EditText etCreditCertificationIdCard;

    @BindView(R.id.et_credit_certification_mobile)
    EditText etCreditCertificationMobile;

    @BindView(R.id.et_credit_certification_name)
    EditText etCreditCertificationName;

    @BindView(R.id.rv_credit_certification)
    RecyclerView rvCreditCertification;

    @BindView(R.id.tv_credit_certification_credit_card)
    TextView tvCreditCertificationCreditCard;

    @BindView(R.id.tv_credit_certification_hint)
    TextView tvCreditCertificationHint;

    @BindView(R.id.tv_credit_certification_other)
    TextView tvCreditCertificationOther;

    @BindView(R.id.tv_credit_certification_self)
    TextView tvCreditCertificationSelf;

    private CreditCertificationAdapter adapter;

    /**
     * The adapter shares this list. It is changed in place and then notifyDataSetChanged is
     * called, so the adapter always sees the same instance.
     */
    private final List<CreditCertificationBean> beanList = new ArrayList<>();

    /**
     * Decides which presenter call the confirm button makes. It starts true to match the self-mode
     * prefill in initData.
     */
    private boolean isSelfCertification = true;
    /**
     * The last page requested. loadNextPage increments it before sending the request.
     */
    private int pageNumber = 1;

    private void setupRecyclerView() {
        // The layout manager catches IndexOutOfBoundsException thrown during a layout pass and
        // prints it instead of letting it propagate.
        rvCreditCertification.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

        });
        adapter = new CreditCertificationAdapter(R.layout.item_credit_certification, beanList);

        rvCreditCertification.setAdapter(adapter);
        // Scrolling to the load-more footer calls loadNextPage.
        adapter.getLoadMoreModule().setOnLoadMoreListener(()->loadNextPage());
        // With false, load-more does not fire when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // The empty view appears while beanList has no items.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null, false));
    }

    private void loadNextPage() {
        // The pre-increment means the first load-more after the initial page 1 requests page 2.
        mPresenter.loadCertificationList(++pageNumber, 10);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_credit_certification;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCreditCertificationComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectActivity(this);
    }

    @Override
    public void showData(List<CreditCertificationBean> data) {
        // Null or empty data ends paging with the footer hidden and leaves the current items
        // unchanged.
        if (data == null || data.size() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }
        // The size 10 matches the page size in each request. For example, 10 items lets another
        // load happen, while 7 items ends paging.
        if (data.size() < 10) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        // Page 1 replaces the list contents, and later pages append to it.
        if (pageNumber == 1) {
            beanList.clear();
        }
        beanList.addAll(data);
        adapter.notifyDataSetChanged();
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
    public void killMyself() {
        CertificationView.super.killMyself();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        setTitle("信用认证");
        etCreditCertificationName.setText(UserEntity.getUser().getRealname());
        etCreditCertificationIdCard.setText(UserEntity.getUser().getIdCard());
        // In self mode the name and ID come from the user record and cannot be edited.
        etCreditCertificationName.setEnabled(false);
        etCreditCertificationIdCard.setEnabled(false);
        setupRecyclerView();
        mPresenter.loadCertificationList(pageNumber, 10);
    }

    @OnClick({R.id.tv_credit_certification_other, R.id.tv_credit_certification_self, R.id.btn_credit_certification_confirm})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every handled click, before the branch runs.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.tv_credit_certification_other:
                isSelfCertification = false;
                tvCreditCertificationOther.setTextColor(Color.WHITE);
                tvCreditCertificationSelf.setTextColor(Color.parseColor("#DE8486"));
                // Switching to the other mode clears all four fields and unlocks name and ID.
                // Switching back refills name and ID from the user and locks them again. Card and
                // mobile are cleared in both directions.
                etCreditCertificationName.setText("");
                etCreditCertificationIdCard.setText("");
                etCreditCertificationCreditCard.setText("");
                etCreditCertificationMobile.setText("");
                etCreditCertificationName.setEnabled(true);
                etCreditCertificationIdCard.setEnabled(true);
                tvCreditCertificationHint.setVisibility(View.VISIBLE);
                tvCreditCertificationCreditCard.setText("磁条卡卡号");
                etCreditCertificationCreditCard.setHint("请输入磁条卡卡号");
                break;
            case R.id.tv_credit_certification_self:
                isSelfCertification = true;
                tvCreditCertificationSelf.setTextColor(Color.WHITE);
                tvCreditCertificationOther.setTextColor(Color.parseColor("#DE8486"));
                etCreditCertificationName.setText(UserEntity.getUser().getRealname());
                etCreditCertificationIdCard.setText(UserEntity.getUser().getIdCard());
                etCreditCertificationCreditCard.setText("");
                etCreditCertificationMobile.setText("");
                etCreditCertificationName.setEnabled(false);
                etCreditCertificationIdCard.setEnabled(false);
                tvCreditCertificationHint.setVisibility(View.GONE);
                tvCreditCertificationCreditCard.setText("信用卡卡号");
                etCreditCertificationCreditCard.setHint("请输入信用卡卡号");
                break;
            case R.id.btn_credit_certification_confirm:
                // Checks run in order: any empty field first, then a mobile number shorter than 11
                // characters. For example, 10 digits is rejected, and a longer number passes this
                // check.
                if (AmountFormatter.hasEmpty(etCreditCertificationName, etCreditCertificationIdCard, etCreditCertificationCreditCard, etCreditCertificationMobile)) {
                    showMessage("您还有信息未填完");
                } else if (AmountFormatter.getText(etCreditCertificationMobile).length() < 11) {
                    showMessage("手机号位数不正确");
                } else {
                    if (isSelfCertification) {
                        // Self mode sends only the card and mobile, since name and ID come from
                        // the user record.
                        mPresenter.verifyCertification(AmountFormatter.getText(etCreditCertificationCreditCard), AmountFormatter.getText(etCreditCertificationMobile));
                    } else {
                        mPresenter.submitCertification(AmountFormatter.getText(etCreditCertificationCreditCard), AmountFormatter.getText(etCreditCertificationMobile)
                                , AmountFormatter.getText(etCreditCertificationName), AmountFormatter.getText(etCreditCertificationIdCard));
                    }
                }
                break;
        }
    }

    @Override
    public void showCertificationStart() {
        // The success handling here and in showCertificationEnd is the same: a toast, then closing
        // any WebActivity and this screen.
        showMessage("认证成功");
        ActivityUtils.finishActivity(WebActivity.class);
        finish();
    }

    @Override
    public void showCertificationEnd() {
        showMessage("认证成功");
        ActivityUtils.finishActivity(WebActivity.class);
        finish();
    }
}
