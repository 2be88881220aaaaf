/*
 * Lets the signed-in user set a login password confirmed by an SMS code. The activity registers
 * itself as the text watcher of both edit fields: afterTextChanged re-evaluates the done button,
 * and onTextChanged shows or hides the reveal icon. A send-code click goes to the presenter. The
 * ProgressView callback showProgress then starts a 90-second countdown that keeps the resend
 * button disabled, and onDestroy stops that countdown. A done click checks password strength
 * before passing the password and code to the presenter.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.view.ClearEditText;
import com.caldemex.merchant.tool.mvp.presenter.ChangePwdPresenter;
import com.jaeger.library.StatusBarUtil;

import app.di2.DaggerChangePwdComponent;

import app.mvp.ProgressView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.log.LogUtil;

import app.merchant.di.ChangePwdModule;

import helper.EncryptUtils;
import com.jess.arms.di.component.AppComponent;

public class ChangePwdActivity extends MyBaseActivity<ChangePwdPresenter> implements ProgressView, TextWatcher {

    @BindView(R.id.btn_done)
    Button btnDone;

    @BindView(R.id.btn_send_code)
    Button btnSendCode;

    @BindView(R.id.et_password)
    ClearEditText etPassword;

    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;

    @BindView(R.id.et_phone_number)
    TextView etPhoneNumber;

    @BindView(R.id.iv_pwd_look)
    ImageView ivPwdLook;

    /**
     * Whether the password is currently shown as plain text. It starts false to match the masked
     * field, and only the reveal icon's click flips it.
     */
    private boolean isPasswordVisible;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit in either field, because both fields register this activity as
        // their watcher.
        updateDoneState();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this activity and injects mPresenter,
        // which the click handlers depend on.
        DaggerChangePwdComponent.builder()
                .appComponent(appComponent)
                .changePwdModule(new ChangePwdModule(this))
                .build()
                .injectActivity(this);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        showToastMessage(message);
    }

    @Override
    public void killMyself() {
        // Uses the default implementation from the ProgressView interface.
        ProgressView.super.killMyself();
    }

    /**
     * Holds the countdown subscription so onDestroy can cancel it. Each showProgress call replaces
     * it.
     */
    Disposable countdownDisposable;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("设置登录密码");

        etPhoneCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        // The focus listener shows the reveal icon only while the password field has focus and
        // holds text, matching the rule in onTextChanged.
        etPassword.setEditFocusChangedListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));

        etPhoneNumber.setText(UserEntity.getUser().getMobile());

    }

    private void updateDoneState() {
        // Only lengths are checked here; strength is checked on click. For example, code "123456"
        // with a five-character password leaves the button disabled, and a sixth password
        // character enables it.
        btnDone.setEnabled(etPhoneCode.getText().toString().length() == 6 && etPassword.getText().toString().length() >= 6);
        // Once the sixth code character is typed into the focused code field, the keyboard is
        // closed because that field needs no more input.
        if (etPhoneCode.hasFocus()) {
            if (etPhoneCode.getText().toString().length() == 6) {
                KeyboardUtils.hideSoftInput(etPhoneCode);
            }
        }
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && etPassword.getText().toString().length() > 0) {
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    private void onCountdownEnd() throws Exception {
        // The binding's unbind sets btnSendCode to null, so a tick or completion that arrives
        // after teardown returns early.
        if (btnSendCode == null) return;
        btnSendCode.setText("重新获取");
        btnSendCode.setEnabled(true);
    }

    private void onCountdownTick(Long aLong) throws Exception {
        if (btnSendCode == null) return;
        btnSendCode.setEnabled(false);
        // intervalRange(0, 90, …) emits 0 through 89, so the label counts from "90s" down to "1s"
        // before onCountdownEnd re-enables the button.
        btnSendCode.setText((90 - aLong) + "s");
    }

    @Override
    public void showProgress() {
        // The first value is emitted at once (zero delay) and then one per second. observeOn moves
        // each value to the main thread so the button can be updated.
        countdownDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> onCountdownTick(aLong))
                .doOnComplete(() -> onCountdownEnd())
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops any remaining ticks, so none reach the button after the activity is
        // gone.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @OnClick({R.id.btn_done, R.id.btn_send_code, R.id.iv_pwd_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code: // 发送短信
                mPresenter.sendCode();
                break;
            case R.id.btn_done:
                String password = etPassword.getText().toString();
                // A weak password shows a tip and sends no request. The six-character minimum has
                // already been enforced by the button's enabled state.
                if (EncryptUtils.isStrongPassword(password)) { // 强度校验
                    mPresenter.changePassword(password, etPhoneCode.getText().toString());
                } else {
                    showMessage(getString(R.string.pwd_no_strong_enough_tip));
                }
                break;
            case R.id.iv_pwd_look:
                // The icon image, the flag and the transformation method change together, so the
                // icon always reflects whether the text is masked.
                if (!isPasswordVisible) { // 密码不可见则可见
                    ivPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_sel);
                    isPasswordVisible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //设置光标移动到字符串尾部
                    etPassword.setSelection(etPassword.getText().toString().length());

                } else {
                    ivPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_nor);
                    isPasswordVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //设置光标移动到字符串尾部
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called for edits in either field. Typing in the code field hides the icon, because the
        // password field then lacks focus.
        if (etPassword.hasFocus() && etPassword.getText().toString().length() > 0) {
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

}
