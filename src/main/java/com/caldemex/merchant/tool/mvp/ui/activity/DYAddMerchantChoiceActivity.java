/*
 * An Android screen that opens the merchant-registration flow: it sets a light status bar and a
 * fixed title, and one tap starts DYAddMerchantActivity. Its presenter is injected through a
 * Dagger component built with the app component and this view. The loading hooks map onto the base
 * class's loading dialog.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantChoicePresenter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;

import app.di2.DaggerDYAddMerchantChoiceComponent;
import app.mvp.ToastView;
import util.ActivityNavigator;

public class DYAddMerchantChoiceActivity extends MyBaseActivity<DYAddMerchantChoicePresenter>
    implements ToastView{

    @Override
    public void hideLoading() {
        // The loading and hiding calls just map the view contract onto the base class's dialog.
        hideLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("商户开通");
    }

    @Override
    public void killMyself() {
        // Delegates to the ToastView interface's default killMyself, so closing the screen behaves
        // however that default defines.
        ToastView.super.killMyself();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity takes this returned layout id and inflates it as the content view.
        return R.layout.activity_d_y_add_merchant_choice;
    }

    /**
     * Takes no View argument, so the binding calls it with nothing; the one row bound here needs
     * no id check.
     */
    @OnClick(R.id.ll_dy_add_merchant_choice_little)
    public void onViewClicked() {
        ActivityNavigator.startActivity(DYAddMerchantActivity.class);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects fields,
        // including the presenter, into this activity.
        DaggerDYAddMerchantChoiceComponent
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
}
