/*
 * Phone-number change form. The three text fields feed one TextWatcher that re-evaluates the done
 * and send-code buttons after each edit, and clicks pass the field values to mPresenter.
 * showNoData starts a 90-second countdown; countingDown keeps the send-code button disabled until
 * the countdown completes, and onDestroy disposes the timer. The countdown callbacks return early
 * once ChangePhoneActivity_ViewBinding's unbind has nulled btnSendCode.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.view.ClearEditText;
import com.caldemex.merchant.tool.mvp.presenter.ChangePhonePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import app.di2.DaggerChangePhoneComponent;

import app.merchant.di.ChangePhoneModule;

import app.mvp.NoDataView;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;

/**
 * 变更手机号
 */
public class ChangePhoneActivity extends MyBaseActivity<ChangePhonePresenter> implements NoDataView, TextWatcher {

    @BindView(R.id.et_id_card)
    ClearEditText etIdCard;
    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.btn_done)
    Button btnDone;

    /**
     * True while the countdown runs. It makes updateSendCodeButton leave the button alone, so text
     * edits cannot re-enable it or overwrite the remaining-seconds label.
     */
    boolean countingDown;

    Disposable timerDisposable;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("变更手机号");

        etIdCard.addTextChangedListener(this);
        etPhoneNumber.addTextChangedListener(this);
        etPhoneCode.addTextChangedListener(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangePhoneComponent.builder()
                .appComponent(appComponent)
                .changePhoneModule(new ChangePhoneModule(this))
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
        Preconditions.checkNotNull(message);
        showToastMessage(message);
    }

    @Override
    public void killMyself() {
        NoDataView.super.killMyself();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits in any of the three fields, because initData registers this activity as
        // the watcher on each.
        updateDoneButton();
        updateSendCodeButton();
    }

    /**
     * 更新完成按钮状态
     */
    private void updateDoneButton() {
        // Lengths must match exactly: a 6-character code, an 11-character phone number and an
        // 18-character ID. For example, a 17-character ID keeps the button disabled.
        if (etPhoneCode.getText().toString().length() == 6 && etPhoneNumber.getText().toString().length() == 11 && etIdCard.getText().toString().length() == 18) {
            btnDone.setEnabled(true);
        }else {
            btnDone.setEnabled(false);
        }
    }

    /**
     * 更新验证码按钮状态
     */
    private void updateSendCodeButton() {
        if (!countingDown) {
            // Only the phone length is checked against 11. The ID field just has to be non-empty,
            // so one character is enough to enable sending.
            if (etPhoneNumber.getText().toString().length() == 11 && !TextUtils.isEmpty(etIdCard.getText())) {
                btnSendCode.setEnabled(true);
                btnSendCode.setBackgroundResource(R.drawable.shape_send_code_enable);
                btnSendCode.setText("获取验证码");
                btnSendCode.setTextColor(ArmsUtils.getColor(this, R.color.send_code_enable));
            } else {
                btnSendCode.setEnabled(false);
                btnSendCode.setBackgroundResource(R.drawable.shape_send_code_disable);
                btnSendCode.setTextColor(ArmsUtils.getColor(this, R.color.send_code_disable));
                btnSendCode.setText("获取验证码");
            }
        }
    }

    @OnClick({R.id.btn_done, R.id.btn_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                // The ID number is upper-cased before sending, so a trailing lowercase x arrives
                // as X. The phone and code are sent as typed.
                mPresenter.changePhone(etPhoneNumber.getText().toString(), etIdCard.getText().toString().toUpperCase(), etPhoneCode.getText().toString());
                break;
            case R.id.btn_send_code:
                mPresenter.sendCode(etPhoneNumber.getText().toString(), etIdCard.getText().toString().toUpperCase());
                break;
            default:
                break;
        }
    }

    @Override
    public void showNoData() {
        // intervalRange emits 0 through 89, the first at once and then one per second, then
        // completes. observeOn puts the callbacks on the main thread, where they touch the button.
        timerDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onCountdownTick)
                .doOnComplete(this::onCountdownComplete)
                .subscribe();
    }

    /**
     * Clearing countingDown before updateSendCodeButton lets that method restore the enabled or
     * disabled look from the current field contents.
     */
    private void onCountdownComplete() throws Exception {
        if (btnSendCode == null) {
            return;
        }
        countingDown = false;
        updateSendCodeButton();
    }

    private void onCountdownTick(Long tick) throws Exception {
        if (btnSendCode == null) {
            return;
        }
        countingDown = true;
        btnSendCode.setEnabled(false);
        // The label counts down from "90s" at tick 0 to "1s" at tick 89. After that,
        // onCountdownComplete sets the text through updateSendCodeButton.
        btnSendCode.setText((90 - tick) + "s");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further ticks and the completion callback from touching views of a
        // destroyed activity.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }
}
