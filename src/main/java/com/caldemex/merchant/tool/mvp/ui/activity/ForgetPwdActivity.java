/*
 * Password reset screen with a phone number, an SMS code and a new password. The send button
 * checks the network and the phone number, then asks the presenter for a code. hideContent starts
 * a 90-second countdown that keeps that button disabled. A text watcher on all three fields
 * decides whether the submit button is enabled. Submit checks password strength, then asks the
 * presenter to reset. The counting flag is shared between the countdown callbacks and
 * updateSendCodeButton, so typing cannot re-enable the send button mid-countdown. onDestroy
 * disposes the timer.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.view.ClearEditText;
import com.caldemex.merchant.tool.mvp.presenter.ForgetPwdPresenter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import helper.EncryptUtils;

import app.di2.DaggerForgetPwdComponent;

import app.merchant.di.ForgetPwdModule;

import app.mvp.ContentView;

/**
 * 重置密码页面
 */
public class ForgetPwdActivity extends MyBaseActivity<ForgetPwdPresenter> implements ContentView, TextWatcher {

    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.iv_pwd_look)
    ImageView ivPwdLook;
    /**
     * True while the password is shown as plain text. The eye icon toggles it.
     */
    private boolean passwordVisible;
    String networkErrorTip = "当前无法连接网络，请检查网络后重试";
    /**
     * Set on each countdown tick and cleared at the end. While it is true, updateSendCodeButton
     * changes nothing.
     */
    boolean counting;
    /**
     * Holds the latest countdown so that onDestroy can stop it.
     */
    Disposable countdownTimer;
    /**
     * Becomes true when a countdown starts, which switches the idle label to the resend text.
     */
    private boolean codeSentOnce = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("重置密码");
        etPassword.addTextChangedListener(this);
        etPhoneCode.addTextChangedListener(this);
        etPhoneNumber.addTextChangedListener(this);
        // Shows the eye icon only while the password field has focus and holds text.
        etPassword.setEditFocusChangedListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForgetPwdComponent
                .builder()
                .initialize(appComponent)
                .forgetPwdModule(new ForgetPwdModule(this))
                .build()
                .injectActivity(this);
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
        checkNotNull(message);
        showToastMessage(message);
    }

    @OnClick({R.id.btn_send_code, R.id.btn_done, R.id.iv_pwd_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // Checks run in order: network, empty number, number format. The first failure
                // shows a toast and sends nothing.
                if (!NetworkUtils.isConnected()) {
                    showMessage(networkErrorTip);
                    return;
                }
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showMessage("手机号不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(etPhoneNumber.getText().toString())) {
                    showMessage("手机号输入有误");
                    return;
                }
                mPresenter.sendVerifyCode(etPhoneNumber.getText().toString(), "");
                break;
            case R.id.btn_done:
                //验证密码强度
                if (!EncryptUtils.isStrongPassword(etPassword.getText().toString())) {
                    showMessage(getString(R.string.pwd_no_strong_enough_tip));
                    return;
                }
                mPresenter.resetPassword(etPhoneNumber.getText().toString(), etPassword.getText().toString(), etPhoneCode.getText().toString());
                break;
            case R.id.iv_pwd_look:
                if (!passwordVisible) {
                    ivPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_sel);
                    passwordVisible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor back to the end of the text after the display mode changes.
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    ivPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_nor);
                    passwordVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires for edits in any of the three fields, but only the password field's focus and text
        // decide the icon.
        if (etPassword.hasFocus() && etPassword.getText().toString().length() > 0) {
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit in any watched field re-evaluates both buttons.
        updateSubmitButton();
        updateSendCodeButton();
    }

    // 提交按钮
    private void updateSubmitButton() {
        // Only lengths are checked. An 11-digit phone, a 6-character code and a 6-character
        // password enable the button, while a 5-character password disables it.
        final boolean enable = etPhoneNumber.getText().toString().length() == 11 && etPhoneCode.getText().toString().length() == 6 && etPassword.getText().toString().length() >= 6;
        btnDone.setEnabled(enable);
    }

    private void updateSendCodeButton() {
        // Once the countdown ends, this restores the enabled background, colour and label, which
        // the tick never changes.
        if (!counting) {
            btnSendCode.setEnabled(true);
            btnSendCode.setBackgroundResource(R.drawable.shape_send_code_enable);
            btnSendCode.setText(codeSentOnce ? "重新发送" : "获取验证码");
            btnSendCode.setTextColor(ArmsUtils.getColor(this, R.color.send_code_enable));
        }
    }

    @Override
    public void hideContent() {
        codeSentOnce = true;
        // intervalRange emits 0 to 89, one per second with the first at once, then completes. Each
        // value is observed on the main thread so the button can be updated.
        countdownTimer = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onCountdownTick)
                .doOnComplete(this::onCountdownEnd).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops any remaining ticks from touching the views after destroy.
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (etPassword.getText().toString().length() > 0) {
                ivPwdLook.setVisibility(View.VISIBLE);
            } else {
                ivPwdLook.setVisibility(View.GONE);
            }
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    private void onCountdownTick(Long last) throws Exception {
        // A null button makes the tick a no-op.
        if (btnSendCode == null) {
            return;
        }
        counting = true;
        btnSendCode.setEnabled(false);
        // The value 0 shows "90s" and 89 shows "1s". Because 90 - last is computed before the
        // concatenation, the text holds the number, not two joined strings.
        btnSendCode.setText(90 - last + "s");
    }

    private void onCountdownEnd() throws Exception {
        if (btnSendCode == null) {
            return;
        }
        counting = false;
        // counting is now false, so this re-enables the button with the resend label, since
        // codeSentOnce is already true.
        updateSendCodeButton();
    }
}
