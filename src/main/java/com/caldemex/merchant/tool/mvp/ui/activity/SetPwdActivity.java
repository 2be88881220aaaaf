/*
 * Screen for setting a payment password with an SMS verification code sent to the current user's
 * phone. initData fills the phone field from UserEntity and attaches text and focus listeners to
 * the code and password fields. The send-code button asks the presenter for a code, and showRetry
 * from RetryView runs a 90-second countdown on that button. The done button is enabled only when
 * both code and password are six characters, and it hands them to the presenter. The countdown
 * subscription is disposed in onDestroy.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.view.ClearEditText;
import com.caldemex.merchant.tool.mvp.presenter.SetPwdPresenter;

import com.jess.arms.di.component.AppComponent;
import app.mvp.RetryView;
import app.di2.DaggerSetPwdComponent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.jess.arms.utils.ArmsUtils;
import app.log.LogUtil;
import com.jaeger.library.StatusBarUtil;

public class SetPwdActivity extends MyBaseActivity<SetPwdPresenter> implements RetryView, TextWatcher {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.iv_pwd_look)
    ImageView ivPwdLook;
    @BindView(R.id.btn_done)
    Button btnDone;
    /**
     * Whether etPassword currently shows plain text; it starts false, so the first tap on the eye
     * icon reveals the password.
     */
    private boolean passwordVisible;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for the base activity to inflate.
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");
        // Pre-fills the phone number from the current user.
        etPhoneNumber.setText(UserEntity.getUser().getMobile());

        registerListeners();
    }

    /**
     * Subscription of the send-code countdown.
     */
    Disposable countdownDisposable;

    @Override
    public void showRetry() {
        // intervalRange(0, 90, 0, 1, SECONDS) emits 0 through 89, the first one at once and then
        // one per second, and then completes. Each value drives updateCountdown, and completion
        // restores the button, all on the main thread.
        countdownDisposable = Flowable.intervalRange(
                0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(times -> updateCountdown(times))
                .doOnComplete(() -> resetSendCodeButton())
                .subscribe();
    }

    /**
     * Restores the send-code button after the countdown.
     */
    private void resetSendCodeButton() throws Exception {
        // btnSendCode becomes null once the view bindings are cleared, so a completion that
        // arrives after that returns early.
        if (btnSendCode == null) {
            return;
        }
        btnSendCode.setEnabled(true);
        btnSendCode.setBackgroundResource(R.drawable.shape_send_code_enable);
        btnSendCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        btnSendCode.setTextColor(ArmsUtils.getColor(this, R.color.send_code_enable));
    }

    /**
     * Shows the remaining seconds on the send-code button.
     */
    private void updateCountdown(Long seconds) throws Exception {
        // Same guard as resetSendCodeButton, for ticks that arrive after unbinding.
        if (btnSendCode == null) {
            return;
        }
        btnSendCode.setEnabled(false);
        // Shows the seconds left, from 90s on tick 0 down to 1s on tick 89; after tick 30 it reads
        // 60s.
        btnSendCode.setText(90 - seconds + "s");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the countdown does not keep running after the screen is gone.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as its view and injects into this
        // activity.
        DaggerSetPwdComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        
    }

    @Override
    public void hideLoading() {
        
    }

    /**
     * this activity will close after call.
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.debug(message);
        showToastMessage(message);
    }

    @OnClick({R.id.iv_pwd_look, R.id.btn_send_code})
    public void onViewClicked(View view) {
        // One handler serves the eye icon and the send-code button, and it tells them apart by id.
        switch (view.getId()) {
            case R.id.iv_pwd_look:
                if (!passwordVisible) {
                    ivPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_sel);
                    passwordVisible = true;
                    // Shows the password as plain text. The cursor is then moved to the end of the
                    // text so that it stays after the last character.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    ivPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_nor);
                    passwordVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
            case R.id.btn_send_code:
                // Only requests a code; the button countdown starts when showRetry is called.
                mPresenter.requestVerifyCode();
                break;
        }
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        // Passes the password first and the verification code second.
        mPresenter.setPayPassword(getTextValue(etPassword), getTextValue(etPhoneCode));
    }

    private String getTextValue(ClearEditText et) {
        return et.getText().toString();
    }

    private void registerListeners() {
        etPhoneCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        // The eye icon is shown only while the password field has focus and is non-empty;
        // afterTextChanged applies the same rule after each edit.
        etPassword.setEditFocusChangedListener((v, hasFocus) -> {
            if (hasFocus && etPassword.getText().toString().length() > 0) {
                ivPwdLook.setVisibility(View.VISIBLE);
            } else {
                ivPwdLook.setVisibility(View.GONE);
            }
        });
    }

    private void refreshButtonState() {
        // Done is enabled only when both fields hold exactly six characters, so a code of "12345"
        // keeps it disabled. When the code field, while focused, reaches six characters, the
        // keyboard is hidden.
        btnDone.setEnabled(etPhoneCode.getText().toString().length() == 6 && etPassword.getText().toString().length() == 6);
        if (etPhoneCode.hasFocus() && etPhoneCode.getText().toString().length() == 6) {
            KeyboardUtils.hideSoftInput(etPhoneCode);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after edits in both the code and password fields, because this activity is
        // registered as the watcher for each of them.
        refreshButtonState();
        if (etPassword.hasFocus() && etPassword.getText().toString().length() > 0) {
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }
}
