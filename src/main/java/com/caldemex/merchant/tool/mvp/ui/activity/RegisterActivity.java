/*
 * Runs the merchant sign-up screen. It gathers an invite code (typed, or filled in from a scan
 * event), a phone number, an SMS code and a password, lets the user pick one of two merchant
 * types, and hands the data to the injected presenter. Every text change in the four fields
 * re-runs the submit-button check and the send-code button reset, so both buttons follow the
 * current input. The first SMS request goes out with an empty server and token; showPayError loads
 * a captcha page into the embedded WebView, and its JavaScript bridge repeats the request with the
 * captcha's server and token once it passes. resetPay starts a 90-second countdown that locks the
 * send-code button, and submit only opens a confirmation dialog whose yes button registers;
 * showPayResult then shows a success or failure dialog, and both lead to the main screen.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.Constants;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.view.ClearEditText;
import com.caldemex.merchant.tool.app.view.Techniques;
import com.caldemex.merchant.tool.app.view.YoYoAnimator;
import com.caldemex.merchant.tool.mvp.model.entity.ScanBean;
import com.caldemex.merchant.tool.mvp.presenter.RegisterPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import app.di2.DaggerRegisterComponent;
import app.merchant.di.RegisterModule;
import app.mvp.PayView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import app.log.LogUtil;
import util.ActivityNavigator;
import util.ClickGuard;
import helper.EncryptUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import com.jaeger.library.StatusBarUtil;

public class RegisterActivity extends MyBaseActivity<RegisterPresenter> implements  PayView, TextWatcher {

    @BindView(R.id.btn_register_add)
    Button btnRegisterAdd;
    @BindView(R.id.btn_register_send_code)
    Button btnRegisterSendCode;
    @BindView(R.id.et_invite_code)
    ClearEditText etInviteCode;

    @BindView(R.id.et_register_phone_code)
    ClearEditText etRegisterPhoneCode;
    @BindView(R.id.et_register_phone_number)
    ClearEditText etRegisterPhoneNumber;

    @BindView(R.id.et_register_password)
    ClearEditText etRegisterPassword;

    @BindView(R.id.wv_captcha)
    WebView wvCaptcha;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @BindView(R.id.iv_protocol_select)
    ImageView ivProtocolSelect;

    @BindView(R.id.iv_register_pwd_look)
    ImageView ivRegisterPwdLook;

    @BindView(R.id.fl_register_type1)
    FrameLayout flRegisterType1;
    @BindView(R.id.tv_register_type11)
    TextView tvRegisterType11;
    @BindView(R.id.tv_register_type12)
    TextView tvRegisterType12;
    @BindView(R.id.tv_register_type13)
    TextView tvRegisterType13;
    @BindView(R.id.tv_register_type14)
    TextView tvRegisterType14;

    @BindView(R.id.fl_register_type2)
    FrameLayout flRegisterType2;
    @BindView(R.id.tv_register_type21)
    TextView tvRegisterType21;
    @BindView(R.id.tv_register_type22)
    TextView tvRegisterType22;
    @BindView(R.id.tv_register_type23)
    TextView tvRegisterType23;
    @BindView(R.id.tv_register_type24)
    TextView tvRegisterType24;

    /**
     * Shown as a toast when the send-code button is pressed with no network connection.
     */
    String networkErrorMessage = "当前无法连接网络，请检查网络后重试";

    /**
     * Toggled by the agreement checkbox. Both the submit click and the check after the SMS code is
     * typed refuse to go on while it is false.
     */
    boolean protocolAgreed = false;
    /**
     * Tracks whether the password is shown as plain text; it starts false, which matches the
     * masked default.
     */
    private boolean passwordVisible;

    /**
     * 0 for the first merchant card and 1 for the second, passed straight to the presenter's
     * register call. It is already 0 before selectDefaultType runs, so it holds a valid value from
     * the start.
     */
    private int registerType = 0;

    /**
     * One confirmation dialog per merchant type. Submit shows the one that matches registerType,
     * and only its yes button registers.
     */
    DialogPlus type1Dialog, type2Dialog;

    /**
     * Result dialogs shown by showPayResult; both are non-cancelable and leave for the main screen
     * on yes.
     */
    DialogPlus bindSuccessDialog, bindFailedDialog;

    /**
     * 选择注册类型，0 小微商户，1 企业商户
     * @param type
     */
    private void selectRegisterType(int type) {
        // Highlights the chosen card and greys the other: background, title, subtitle, and the
        // emphasised line, which turns yellow when selected. Any type other than 0 takes the else
        // branch and pulses the second card's label, but only 0 and 1 are passed in here.
        registerType = type;
        flRegisterType1.setBackgroundResource(type == 0 ? R.mipmap.img_login_authentication : R.mipmap.img_login_authentication_nor);
        flRegisterType2.setBackgroundResource(type == 1 ? R.mipmap.img_login_authentication : R.mipmap.img_login_authentication_nor);

        tvRegisterType11.setTextColor(Color.parseColor(type == 0 ? "#FFFFFF" : "#333333"));
        tvRegisterType21.setTextColor(Color.parseColor(type == 1 ? "#FFFFFF" : "#333333"));

        tvRegisterType12.setTextColor(Color.parseColor(type == 0 ? "#FFFFFF" : "#666666"));

        tvRegisterType13.setTextColor(Color.parseColor(type == 0 ? "#FFE46C" : "#666666"));
        tvRegisterType14.setTextColor(Color.parseColor(type == 0 ? "#FFFFFF" : "#666666"));

        tvRegisterType22.setTextColor(Color.parseColor(type == 1 ? "#FFFFFF" : "#666666"));
        tvRegisterType23.setTextColor(Color.parseColor(type == 1 ? "#FFE46C" : "#666666"));
        tvRegisterType24.setTextColor(Color.parseColor(type == 1 ? "#FFFFFF" : "#666666"));

        // Only the emphasised line of the newly selected card pulses.
        if (type == 0){
            playPulseAnimation(tvRegisterType13);
        }else {
            playPulseAnimation(tvRegisterType23);
        }

    }

    /**
     * 更新按钮状态
     */
    private void updateSubmitState() {
        // Only lengths are checked here. For example, invite "12345678" (8 chars), an 11-digit
        // phone, code "123456" and password "abc123" enable the button, while a 7-char invite or a
        // 5-digit code disables it. Content checks happen on click.
        if (etInviteCode.getText().toString().length() >= 8 && etRegisterPhoneNumber.getText().toString().length() == 11
                && etRegisterPhoneCode.getText().toString().length() == 6
                && etRegisterPassword.getText().toString().length() >= 6) {
            btnRegisterAdd.setEnabled(true);
        }else{
            btnRegisterAdd.setEnabled(false);
        }


        // Once the sixth SMS digit is typed into the code field, the keyboard is hidden and the
        // user gets early feedback. An incomplete form gets nothing more, an unchecked agreement
        // gets its prompt, and a weak password gets the strength tip. Nothing is submitted from
        // here.
        if (etRegisterPhoneCode.hasFocus() && etRegisterPhoneCode.getText().toString().length() == 6) {
            KeyboardUtils.hideSoftInput(etRegisterPhoneCode);

            if (!btnRegisterAdd.isEnabled()) {
                return;
            }
            if (!protocolAgreed) {
                showMessage("请您勾选《用户协议》与《隐私保护政策》");
                return;
            }
            //判断密码强度
            if (!EncryptUtils.isStrongPassword(etRegisterPassword.getText().toString())) {
                showMessage(getString(R.string.pwd_no_strong_enough_tip));
            }
        }
    }

    /**
     * Set once the first countdown starts, so later resets label the button for resending rather
     * than first sending.
     */
    boolean codeSent;
    /**
     * Restores the enabled look of the send-code button. It runs after every text change, and the
     * early return while countingDown is set keeps typing from re-enabling the button
     * mid-countdown.
     */
    private void resetSendCodeButton() {
        if (countingDown) {
            return;
        }
        btnRegisterSendCode.setEnabled(true);
        btnRegisterSendCode.setBackgroundResource(R.drawable.shape_send_code_enable);
        btnRegisterSendCode.setText(codeSent ? "重新发送" : "获取验证码");
        btnRegisterSendCode.setTextColor(ArmsUtils.getColor(this, R.color.send_code_enable));
    }
    @Override
    public void resetPay() {
        // Marks that a code has gone out, so the label switches to the resend text when the
        // countdown ends.
        codeSent = true;
        // intervalRange emits 0 through 89, one per second with no initial delay. Ticks are
        // delivered on the main thread so they can touch the button, and the subscription is kept
        // so onDestroy can dispose it.
        countdownDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())//主线程
            .doOnNext(this::onCountdownTick)
            .doOnComplete(this::onCountdownFinished)
            .subscribe();
    }
    /**
     * Each tick locks the button and shows the seconds left: tick 0 shows 90s and tick 89 shows
     * 1s. Ticks are skipped while the bound button field is null.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        if (btnRegisterSendCode == null) {
            return;
        }
        countingDown = true;
        btnRegisterSendCode.setEnabled(false);
        btnRegisterSendCode.setText((90 - aLong) + "s");
    }
    /**
     * Runs after the last tick. countingDown must be cleared first, because resetSendCodeButton
     * returns early while it is set.
     */
    private void onCountdownFinished() throws Exception {
        if (btnRegisterSendCode == null) {
            return;
        }
        countingDown = false;
        resetSendCodeButton();
    }

    /**
     * True from the first countdown tick until completion; resetSendCodeButton reads it.
     */
    boolean countingDown;
    /**
     * Kept only so onDestroy can stop the timer.
     */
    Disposable countdownDisposable;

    private void navigateToMain() {
        ActivityNavigator.startActivity(MainActivity.class);
    }

    /**
     * Plays a one-second pulse on the given view. selectRegisterType uses it to draw the eye to
     * the selected card's emphasised line. The listener callbacks are all empty.
     */
    private void playPulseAnimation(View target) {
        YoYoAnimator.with(Techniques.Pulse)
                .setDuration(1000)
                .setPivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(target);
    }

    /**
     * Looked up once from the success dialog's content in initDialogs, then filled by
     * showPayResult before that dialog is shown.
     */
    TextView machineSnText, machineTypeText;

    /**
     * Builds four dialogs that share one frame: centred, non-cancelable, transparent background
     * and 46 dp side margins. The user can leave them only through their own buttons. This must
     * run before any dialog is shown or filled, and it also prepares the captcha WebView.
     */
    private void initDialogs() {
        bindSuccessDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_register_bind_success_tip))
                .setMargin(SizeUtils.dp2px(46f), 0, SizeUtils.dp2px(46f), 0)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onBindSuccessClick(dialog, view))
                .create();

        bindFailedDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_register_bind_failed_tip))
                .setMargin(SizeUtils.dp2px(46f), 0, SizeUtils.dp2px(46f), 0)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onBindFailedClick(dialog, view))
                .create();

        // These views belong to the success dialog's layout, so they can only be found after
        // create().
        machineSnText = (TextView) bindSuccessDialog.findViewById(R.id.tv_register_success_machine_sn);
        machineTypeText = (TextView) bindSuccessDialog.findViewById(R.id.tv_register_success_machine_type);

        type1Dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_register_type1))
                .setMargin(SizeUtils.dp2px(46f), 0, SizeUtils.dp2px(46f), 0)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onType1DialogClick(dialog, view))
                .create();
        TextView tvType1 = (TextView) type1Dialog.findViewById(R.id.tv_dialog_register_type1);
        /*dialog文本加粗字体*/
        Typeface textType = ResourcesCompat.getFont(this, R.font.sf_ui_text_bold);
        // The text is built from spans: the merchant type and the required documents are dark and
        // bold, and the rest keeps the layout's styling.
        tvType1.setText(
                new SpanUtils().append("当前注册的是")
                        .append("小微商户").setForegroundColor(Color.parseColor("#333333")).setTypeface(textType)
                        .append(",需要")
                        .append("身份证、人脸认证").setForegroundColor(Color.parseColor("#333333")).setTypeface(textType)
                        .append("进行后续认证，选择后无法更改，请谨慎确认")
                        .create()
        );

        type2Dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_register_type2))
                .setMargin(SizeUtils.dp2px(46f), 0, SizeUtils.dp2px(46f), 0)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onType2DialogClick(dialog, view))
                .create();
        TextView tvType2 = (TextView) type2Dialog.findViewById(R.id.tv_dialog_register_type2);
        tvType2.setText(
                new SpanUtils().append("当前注册的是")
                        .append("企业商户").setForegroundColor(Color.parseColor("#333333")).setTypeface(textType)
                        .append(",需要")
                        .append("三证合一营业执照").setForegroundColor(Color.parseColor("#333333")).setTypeface(textType)
                        .append("进行后续认证，选择后无法更改，请谨慎确认")
                        .create()
        );

        // Configured once here, although the WebView stays hidden until showPayError loads a
        // captcha page.
        setupCaptchaWebView(wvCaptcha);
    }

    /**
     * Only the yes view acts; any other click leaves the non-cancelable dialog open.
     */
    private void onBindSuccessClick(DialogPlus dialog, View view) {
        if (view.getId() == R.id.yes) {
            navigateToMain();
            dialog.dismiss();
        }
    }

    /**
     * Handled the same way as the success dialog: yes goes to the main screen.
     */
    private void onBindFailedClick(DialogPlus dialog, View view) {
        if (view.getId() == R.id.yes) {
            navigateToMain();
            dialog.dismiss();
        }
    }

    /**
     * Shows the show-password icon only while the password field is focused and non-empty;
     * onTextChanged applies the same rule while the user types.
     */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && etRegisterPassword.getText().toString().length() > 0) {
            ivRegisterPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivRegisterPwdLook.setVisibility(View.GONE);
        }
    }

    private void setupCaptchaWebView(WebView webView) {
        // Background colour 0 is fully transparent, so whatever lies behind the WebView shows
        // through the page. Rendering is forced to a software layer.
        webView.setBackgroundColor(0);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //开启cookie并且设置第三方cookie跟踪
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Cookies are written to storage after each page finishes: through
                // CookieSyncManager below API 21, and through CookieManager.flush from 21 on.
                if (Build.VERSION.SDK_INT < 21) {
                    CookieSyncManager.getInstance().sync();
                } else {
                    CookieManager.getInstance().flush();
                }
                super.onPageFinished(view, url);
            }

            // Every navigation is handled in place. The current page is first asked to reload from
            // the server, then the new URL is loaded, and returning true keeps the system from
            // handling the link elsewhere.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl("javascript:window.location.reload(true)");
                view.loadUrl(url);
                return true;
            }
        });
        // The page can only reach signal once JavaScript is on, and it calls it under the
        // interface name given here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new CaptchaBridge(), "VAPTCHAInterface");
    }

    /**
     * Called 500 ms into initData's posted task, so the first card's highlight and pulse get
     * applied.
     */
    private void selectDefaultType() {
        selectRegisterType(0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * One watcher serves all four fields, so this runs for any of them, yet it always checks the
     * password field's focus and content.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (etRegisterPassword.hasFocus() && etRegisterPassword.getText().toString().length() > 0) {
            ivRegisterPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivRegisterPwdLook.setVisibility(View.GONE);
        }
    }

    /**
     * After any edit, recomputes the submit state and restores the send-code button, unless a
     * countdown is running.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
        resetSendCodeButton();
    }

    /**
     * Receives status messages from the captcha page. The JSON must hold both "signal" and "data".
     * If either is missing, or the text is not JSON, the exception is printed and nothing else
     * happens, even for a cancel.
     */
    public class CaptchaBridge {
        @JavascriptInterface
        public void signal(String info) {
            // JavascriptInterface methods run on a WebView thread, not the UI thread, so each
            // branch posts its UI work through runOnUiThread.
            try {
                JSONObject jsonObject = new JSONObject(info);
                String signal = jsonObject.getString("signal");
                String data = jsonObject.getString("data");
                // On "pass", the captcha is hidden, data is parsed for server and token, and the
                // SMS request is resent for the current phone number. If data is not a JSON object
                // with both keys, the error is only printed.
                if ("pass".equals(signal)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage("验证成功");
                            wvCaptcha.setVisibility(View.GONE);
                            wvCaptcha.removeAllViews();
                            try {
                                JSONObject jsonObject1 = new JSONObject(data);
                                String server = jsonObject1.getString("server");
                                String token = jsonObject1.getString("token");
                                mPresenter.sendSmsCode(etRegisterPhoneNumber.getText().toString(),server,token);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } else if ("cancel".equals(signal)) {
                    // "cancel" and "error" both hide the captcha with the same failure toast; any
                    // other signal is ignored.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage("验证失败");
                            wvCaptcha.setVisibility(View.GONE);
                            wvCaptcha.removeAllViews();
                        }
                    });
                } else if ("error".equals(signal)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage("验证失败");
                            wvCaptcha.setVisibility(View.GONE);
                            wvCaptcha.removeAllViews();
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showPayResult(String machineType, String machineSn, int failed) {
        // failed equal to 0 shows the failure dialog. Any other value, for example 1, fills the
        // machine serial and type into the success dialog and shows it.
        if (failed == 0) {
            bindFailedDialog.show();
        } else {
            machineSnText.setText(machineSn);
            machineTypeText.setText(machineType);

            bindSuccessDialog.show();
        }
    }

    @Override
    public void showPayError(String capture) {
        // Makes the captcha visible and loads the given page into it; the bridge hides it again on
        // pass, cancel or error.
        wvCaptcha.setVisibility(View.VISIBLE);
        wvCaptcha.loadUrl(capture);
    }

    /**
     * Any button dismisses the dialog, but only yes registers. It sends invite code, phone,
     * password, SMS code and registerType, in that order.
     */
    private void onType1DialogClick(DialogPlus dialog, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.yes) {
            mPresenter.register(etInviteCode.getText().toString(), etRegisterPhoneNumber.getText().toString(),
                    etRegisterPassword.getText().toString(), etRegisterPhoneCode.getText().toString(),
                    registerType);
        }
    }

    /**
     * Identical to onType1DialogClick except for the dialog; registerType is read from the field,
     * not fixed per dialog.
     */
    private void onType2DialogClick(DialogPlus dialog, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.yes) {
            mPresenter.register(etInviteCode.getText().toString(), etRegisterPhoneNumber.getText().toString(),
                    etRegisterPassword.getText().toString(), etRegisterPhoneCode.getText().toString(),
                    registerType);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout supplied to the base activity.
        return R.layout.activity_register;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts into event-bus registration, which getScanResult relies on to receive scan results.
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);

        // The activity itself is the watcher on all four fields, which is why onTextChanged must
        // check the password field explicitly.
        etInviteCode.addTextChangedListener(this);
        etRegisterPhoneCode.addTextChangedListener(this);
        etRegisterPhoneNumber.addTextChangedListener(this);
        etRegisterPassword.addTextChangedListener(this);

        etRegisterPassword.setEditFocusChangedListener(this::onPasswordFocusChanged);

        // Dialogs and the captcha WebView are set up here; submit, showPayResult and showPayError
        // use them.
        initDialogs();

        // The no-argument Handler binds to the main thread's looper here. Until it fires,
        // registerType is already 0 but neither card is highlighted.
        new Handler().postDelayed(() -> {
            selectDefaultType();
        }, 500);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module holding this view, which injects the presenter
        // used by the click and bridge handlers.
        DaggerRegisterComponent.builder().appComponent(appComponent).registerModule(new RegisterModule(this)).build().inject(this);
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
        // Every message is both logged and shown as a toast.
        LogUtil.log(message);
        showToastMessage(message);
    }


    @SuppressLint("MissingPermission")
    @OnClick({R.id.imgv_back, R.id.tv_privacy,R.id.tv_protocol, R.id.iv_protocol_select,R.id.iv_register_pwd_look, R.id.iv_invite_scan,
            R.id.btn_register_add, R.id.btn_register_send_code, R.id.fl_register_type1, R.id.fl_register_type2
    })
    public void oRegisterViewClicked(View view) {
        // One handler for all bound clicks. A branch returns early when a check fails, so the
        // steps after it never run.
        switch (view.getId()) {
            case R.id.iv_register_pwd_look: //密码可见状态
                if (!passwordVisible) { //密码输入框默认输入密码不可见状态
                    //切换为密码可见
                    ivRegisterPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_sel);
                    passwordVisible = true;
                    etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    etRegisterPassword.setSelection(etRegisterPassword.getText().toString().length());
                } else {
                    //切换为密码不可见
                    ivRegisterPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_nor);
                    passwordVisible = false;
                    etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etRegisterPassword.setSelection(etRegisterPassword.getText().toString().length());
                }
                break;
            case R.id.tv_privacy:
                // ClickGuard drops rapid repeat taps, so the page opens once per tap burst.
                if (ClickGuard.isFastClick(view,this)) {
                    return;
                }
                WebActivity.navigation(this, Constants.H5_PRIVACY, "隐私政策");
                break;
            case R.id.tv_protocol:
                if (ClickGuard.isFastClick(view,this)) {
                    return;
                }
                WebActivity.navigation(this, Constants.H5_PROTOCOL, "用户协议");
                break;
            case R.id.iv_protocol_select:
                // Toggles the agreement flag and its checkbox image together, keeping the two in
                // step.
                if (protocolAgreed) {
                    ivProtocolSelect.setImageResource(R.mipmap.btn_bottom_agree_nor);
                    protocolAgreed = false;
                } else {
                    ivProtocolSelect.setImageResource(R.mipmap.btn_bottom_agree_select);
                    protocolAgreed = true;
                }
                break;
            case R.id.iv_invite_scan:
                // Opens the scan screen. getScanResult fills the invite code when an event with
                // its tag arrives.
                ActivityNavigator.startActivity(MachineScanCodeActivity.class);
                break;
            case R.id.imgv_back:
                finish();
                break;
            case R.id.btn_register_add:
                // The button is enabled only once updateSubmitState's length checks pass. Here the
                // agreement and password strength are checked again before the confirmation dialog
                // for the chosen type appears; registration itself happens in that dialog's yes
                // handler.
                if (!protocolAgreed) {
                    showMessage("请您勾选《用户协议》与《隐私政策》");
                    return;
                }
                //密码强度验证
                if (!EncryptUtils.isStrongPassword(etRegisterPassword.getText().toString())) {
                    showMessage(getString(R.string.pwd_no_strong_enough_tip));
                    return;
                }
                if (registerType == 0) {
                    type1Dialog.show();
                } else {
                    type2Dialog.show();
                }
                break;
            case R.id.btn_register_send_code:
                //发送验证码之前的验证, 判断当前网络是否正常
                if (!NetworkUtils.isConnected()) {
                    showMessage(networkErrorMessage);
                    return;
                }
                // After the network check, the invite code must be non-empty, and the phone must
                // be present and pass RegexUtils' exact mobile-number check. The first failure
                // shows its message and stops.
                if (TextUtils.isEmpty(etInviteCode.getText().toString())) {
                    showMessage("请识别或绑定终端号");
                    return;
                }
                if (TextUtils.isEmpty(etRegisterPhoneNumber.getText().toString())) {
                    showMessage("手机号不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(etRegisterPhoneNumber.getText().toString())) {
                    showMessage("手机号输入有误");
                    return;
                }
                // This first request carries an empty server and token. If the presenter answers
                // through showPayError, the captcha bridge repeats the call with real values.
                mPresenter.sendSmsCode(etRegisterPhoneNumber.getText().toString(),"","");
                break;
            case R.id.fl_register_type1:
                selectRegisterType(0);
                break;
            case R.id.fl_register_type2:
                selectRegisterType(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown so no more ticks reach the button; the WebView is then
        // torn down.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (wvCaptcha != null) {
            wvCaptcha.removeAllViews();
            wvCaptcha.destroy();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down while an EditText holds focus, a touch outside that field's parent
        // bounds clears focus and hides the keyboard. Raw coordinates are in screen space, which
        // matches getGlobalVisibleRect.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前焦点view，如果当前view是edittext，就需要由监听控制
            View v = getCurrentFocus();

            if (v instanceof EditText) {
                //获取editText父布局在整个屏幕的坐标Rect对象
                Rect r = new Rect();
                ((View)v.getParent()).getGlobalVisibleRect(r);
                //判断当前点击的点是否在edittext坐标内
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    //执行此处代表，点击的地方不是编辑框
                    //使edittext失去焦点
                    v.clearFocus();
                    //隐藏输入法键盘
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        //必不可少，否则所有的组件都不会有Touch事件了
        return super.dispatchTouchEvent(ev);
    }

    @Subscriber(tag = "machine_scan_result")
    public void getScanResult(ScanBean msg) {
        // The scanned text replaces the invite code, which fires the text watcher and re-checks
        // the submit button, and the cursor moves to the end. The result must be non-null, since
        // its length is read.
        String qrResult = msg.getScanResult();
        LogUtil.log("返回的machine----->" + qrResult);
        etInviteCode.setText(qrResult);
        etInviteCode.setSelection(qrResult.length());
    }
}
