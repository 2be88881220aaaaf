/*
 * Dagger injects the presenter, and initData links each settings row to its screen through
 * ActivityNavigator. initData then asks the presenter for the user's details; showUserDetail puts
 * the mobile number into the header line.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.presenter.SettingPresenter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;

import app.di2.DaggerSettingComponent;
import app.merchant.di.SettingModule;
import app.mvp.UserView;
import util.ActivityNavigator;

/**
 * Settings, opened from the account tab: the login mobile, the screens that change the login
 * password, the mobile and the pay password, feedback, about, and log-out. Log-out ends the
 * session on the server and opens the login screen, which clears the stored user.
 */
public class SettingActivity extends MyBaseActivity<SettingPresenter> implements UserView {
    /**
     * Set in initData before the presenter's load starts, so showUserDetail always has a view to
     * write to.
     */
    private TextView tvSettingMobile;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingComponent.builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("设置");
        tvSettingMobile = findViewById(R.id.tv_setting_mobile);
        findViewById(R.id.fl_setting_change_pwd).setOnClickListener(v -> ActivityNavigator.startActivity(ChangePwdActivity.class));
        findViewById(R.id.fl_setting_change_phone).setOnClickListener(v -> ActivityNavigator.startActivity(ChangePhoneActivity.class));
        findViewById(R.id.fl_setting_pay_pwd).setOnClickListener(v -> ActivityNavigator.startActivity(SetPwdActivity.class));
        findViewById(R.id.fl_setting_feedback).setOnClickListener(v -> ActivityNavigator.startActivity(FeedBackActivity.class));
        findViewById(R.id.fl_setting_about).setOnClickListener(v -> ActivityNavigator.startActivity(AboutActivity.class));
        findViewById(R.id.tv_setting_logout).setOnClickListener(v -> logout());
        // Runs after every row is wired, so the screen works while the details load.
        mPresenter.loadUserInfo();
    }

    private void logout() {
        // The current token goes to the presenter, and the login screen opens right away without
        // waiting for a reply. This activity is not finished here.
        mPresenter.updateSetting(UserEntity.getToken());
        ActivityNavigator.startActivity(LoginActivity.class);
    }

    @Override
    public void showUserDetail(UserEntity userEntity) {
        // The mobile number is shown as the entity gives it, with no formatting.
        tvSettingMobile.setText(userEntity.getMobile());
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
