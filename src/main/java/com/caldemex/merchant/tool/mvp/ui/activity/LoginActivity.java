/*
 * Login screen for a merchant account, with two modes: SMS code and password. On start it clears
 * other screens and stored user data, shows a privacy consent dialog until the user agrees, and
 * restores a remembered phone and password. Clicks go through onViewClicked to the presenter's
 * requestVerifyCode or login, and the presenter reports back through the VerifyView callbacks.
 * Those callbacks start 90-second button countdowns, open the SMS code dialog or load a slider
 * captcha page in a WebView. The page answers through CaptchaBridge, and captchaForSms, set just
 * before each presenter call, decides whether a passed captcha repeats the code request or the
 * login.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.Constants;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.view.ClearEditText;
import com.caldemex.merchant.tool.mvp.presenter.LoginPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.sobot.chat.ZCSobotApi;

import app.di2.LoginComponent;
import app.merchant.di.LoginModule;
import app.mvp.VerifyView;

import com.jess.arms.di.component.AppComponent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.utils.ArmsUtils;
import app.log.LogUtil;

import util.ActivityNavigator;
import util.AmountFormatter;
import util.ClickGuard;
import com.jaeger.library.StatusBarUtil;

/**
 * 登录页面
 */
public class LoginActivity extends MyBaseActivity<LoginPresenter> implements VerifyView, TextWatcher,
        View.OnTouchListener {

    /**
     * Static flag readable from other classes; this activity resets it to false in onDestroy.
     */
    public static boolean loginAlive = false;

    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    /**
     * Container of the SMS code input; it is visible only in code mode.
     */
    @BindView(R.id.fl_phone_code)
    FrameLayout flPhoneCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.iv_pwd_look)
    ImageView ivPwdLook;
    /**
     * Container of the password input; it is visible only in password mode.
     */
    @BindView(R.id.fl_pwd_container)
    FrameLayout flPwdContainer;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.fl_save_pwd_container)
    FrameLayout flSavePwdContainer;
    @BindView(R.id.iv_save_pwd_status)
    ImageView ivSavePwdStatus;
    /**
     * Shows the name of the other mode, so tapping it switches to the mode it names.
     */
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;

    /**
     * 是否显示密码
     */
    private boolean passwordVisible;

    /**
     * 动态验证码弹窗控件
     */
    private DialogPlus codeDialog;

    /**
     * These three views belong to the code dialog and are looked up once in initDialogsAndCaptcha,
     * so they stay null until initData has run.
     */
    private TextView dialogSendCodeButton;
    private TextView dialogMobileText;
    private ClearEditText dialogPhoneCodeInput;

    /**
     * 是否保存密码
     */
    boolean savePassword;

    /**
     * 滑动验证码弹窗控件
     */
    WebView captchaWebView;

    /**
     * 滑动验证通过后的操作：true 获取验证码，false 登录
     */
    boolean captchaForSms;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login dependency component with a module that wraps this activity as the
        // view, then injects this activity.
        LoginComponent.builder().initialize(appComponent).loginModule(new LoginModule(this)).build().injectActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //解除绑定
        ZCSobotApi.outCurrentUserZCLibInfo(this);
        // Leaves this screen as the only activity, so the double back press in onBackPressed ends
        // the app from here.
        ActivityUtils.finishOtherActivities(LoginActivity.class);
        StatusBarUtil.setLightMode(this);

        //清空用户数据
        UserEntity.clearUserData();

        // loginMode starts at 0, so this first toggle flips it to 1 and the screen opens in
        // password mode.
        toggleLoginMode();

        // All three fields share this activity as their watcher, so an edit to any of them re-runs
        // afterTextChanged and refreshes both buttons.
        etPhoneNumber.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPhoneCode.addTextChangedListener(this);

        // Runs updatePasswordEyeVisibility on focus changes, and onTextChanged covers edits, so
        // the eye icon tracks both focus and content.
        etPassword.setEditFocusChangedListener((v, hasFocus) -> updatePasswordEyeVisibility(v, hasFocus));

        // Must run before any captcha or dialog callback, because CaptchaBridge and
        // handleCodeDialogClick read the dialog views and the WebView it assigns.
        initDialogsAndCaptcha();

        //隐私弹窗显示
        if (!SPUtils.getInstance().getBoolean(
                "sp_app_is_first_install", false)) {
            // The dialog cannot be cancelled, and the key becomes true only when the user agrees,
            // so it reappears on every launch until then; refusing exits the app.
            DialogPlus privacyDialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.dialog_home_privacy_tip))
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setContentBackgroundResource(R.color.public_color_transparent)
                    .setOnClickListener((dialog, view) -> handlePrivacyDialogClick(dialog, view))
                    .create();
            TextView tvContent = (TextView) privacyDialog.findViewById(R.id.tv_home_privacy_content);
            // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans
            // below.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            String cn = "《用户协议》";
            String cn2 = "《隐私政策》";
            // Builds the consent text with two clickable titles, one opening the user agreement
            // page and one opening the privacy policy page in WebActivity.
            CharSequence sp = new SpanUtils().append("感谢您选择示例应用！").appendLine()
                    .append("我们非常重视您的个人信息与隐私保护，为了更好地保障您的个人权益，也依照最新的法律法规与政策监管要求，向您进行用户协议与隐私政策的说明。请您仔细阅读")
                    .append(cn).setForegroundColor(Color.parseColor("#EA3F36"))
                    .setClickSpan(new ClickableSpan() {
                        public void onClick(@NonNull View widget) {
                            // Ignores rapid repeated taps, so one tap cannot open the page twice.
                            if (ClickGuard.isFastClick(widget, LoginActivity.this)) {
                                return;
                            }
                            WebActivity.navigation(LoginActivity.this, Constants.H5_PROTOCOL, "用户协议");
                        }

                        // Removes the underline and shadow, and a highlight colour of 0 is fully
                        // transparent, so a tapped link leaves no background highlight.
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                            tvContent.setHighlightColor(0);
                        }
                    })
                    .append("和").append(cn2).setForegroundColor(Color.parseColor("#EA3F36"))
                    .setClickSpan(new ClickableSpan() {
                        public void onClick(@NonNull View widget) {
                            if (ClickGuard.isFastClick(widget, LoginActivity.this)) {
                                return;
                            }
                            WebActivity.navigation(LoginActivity.this, Constants.H5_PRIVACY, "隐私政策");
                        }

                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                            tvContent.setHighlightColor(0);
                        }
                    })
                    .append("，如您对其无异议，请点击“同意并继续”，开始使用我们的产品与服务。").create();
            tvContent.setText(sp);
            privacyDialog.show();
        }

        // When the remember flag is stored as true, the check icon is shown as selected and both
        // fields are prefilled. setText fires the watchers, so the login button state updates
        // straight away.
        savePassword = SPUtils.getInstance().getBoolean("isSavePwd", false);
        if (savePassword) {
            ivSavePwdStatus.setImageResource(R.mipmap.btn_bottom_agree_select);

            etPhoneNumber.setText(SPUtils.getInstance().getString("mobile"));
            etPassword.setText(SPUtils.getInstance().getString("password"));
        } else {
            ivSavePwdStatus.setImageResource(R.mipmap.btn_address_nor);
        }

        // Logs the device id at debug level only.
        LogUtil.debug("uniId---->" + DeviceUtils.getUniqueDeviceId());
    }

    /**
     * 处理隐私弹窗点击事件
     */
    private void handlePrivacyDialogClick(DialogPlus dialog, View contentView) {
        // Agreeing stores the flag and enables the analytics SDKs. Refusing exits the app. Clicks
        // on any other view inside the dialog are ignored.
        int id = contentView.getId();
        if (id == R.id.tv_home_privacy_yes) {
            dialog.dismiss();
            //设为非第一次安装
            SPUtils.getInstance().put(
                    "sp_app_is_first_install", true);
            setPrivacyAuthorized();
        } else if (id == R.id.tv_home_privacy_no) {
            AppUtils.exitApp();
        }
    }

    /**
     * 同意隐私政策后授权统计与数据采集
     */
    private void setPrivacyAuthorized() {
        // The statistics and collection SDKs get their authorization only here, after consent, and
        // never before the user agrees.
        StatService.setAuthorizedState(this, true);
        JCollectionAuth.setAuth(this, true);
    }

    /**
     * Builds the SMS code dialog at full screen width and caches its views, then configures the
     * captcha WebView taken from the activity's own layout.
     */
    private void initDialogsAndCaptcha() {
        //登录短信验证码弹框
        codeDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_login_send_code_tip))
                .setGravity(Gravity.CENTER)
                .setContentWidth(ScreenUtils.getScreenWidth())
                .setCancelable(false)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> handleCodeDialogClick(dialog, view))
                .create();
        // findViewById on the dialog returns plain Views, so each one is cast to the type its
        // layout declares.
        dialogSendCodeButton = (TextView) codeDialog.findViewById(R.id.btn_dialog_login_send_code);
        dialogMobileText = (TextView) codeDialog.findViewById(R.id.tv_dialog_login_mobile);
        dialogPhoneCodeInput = (ClearEditText) codeDialog.findViewById(R.id.et_dialog_login_phone_code);

        //图形验证码弹框
        DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_action_captcha))
                .setGravity(Gravity.CENTER)
                .setMargin(0, 0, 0, 0)
                .setCancelable(false)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onCaptchaDialogClick(dialog, view))
                .create();
        captchaWebView = findViewById(R.id.wv_captcha);

        setupCaptchaWebView(captchaWebView);
    }

    /**
     * 配置滑动验证码控件
     */
    private void setupCaptchaWebView(WebView captchaWebView) {
        // A transparent background with a software layer lets the captcha page draw over the login
        // form.
        captchaWebView.setBackgroundColor(0); // 设置背景色
        captchaWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        captchaWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        captchaWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // The captcha page may need DOM storage, databases, cache, file access and script-opened
        // windows, so all of them are turned on here.
        captchaWebView.getSettings().setDomStorageEnabled(true);
        captchaWebView.getSettings().setDatabaseEnabled(true);
        captchaWebView.getSettings().setAppCacheEnabled(true);//设置H5的缓存打开,默认关闭
        captchaWebView.getSettings().setAllowFileAccess(true);
        captchaWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        captchaWebView.getSettings().setLoadsImagesAutomatically(true);
        captchaWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Accepts cookies, including third-party ones for this WebView, so the captcha service can
        // keep its session cookies.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(captchaWebView, true);

        captchaWebView.setWebViewClient(new WebViewClient() {
            // Writes cookies out when each page finishes. CookieSyncManager handles API levels
            // below 21 and CookieManager.flush handles newer ones.
            public void onPageFinished(WebView view, String url) {
                if (Build.VERSION.SDK_INT < 21) {
                    CookieSyncManager.getInstance().sync();
                } else {
                    CookieManager.getInstance().flush();
                }
                super.onPageFinished(view, url);
            }

            // Loads every navigation inside this same WebView instead of handing it to an outside
            // browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        captchaWebView.getSettings().setJavaScriptEnabled(true);
        // The page calls window.VAPTCHAInterface.signal(json), which reaches CaptchaBridge.signal.
        captchaWebView.addJavascriptInterface(new CaptchaBridge(), "VAPTCHAInterface");
    }

    /**
     * 验证码前端返回
     */
    public class CaptchaBridge {
        public CaptchaBridge() {
        }

        @JavascriptInterface
        public void signal(String signal) {
            try {
                // Expects JSON such as {"signal":"pass","data":{"server":"s","token":"t"}}. If the
                // signal or data key is missing, getString throws and the catch below drops the
                // message without a toast.
                JSONObject jsonObject = new JSONObject(signal);
                String signalValue = jsonObject.getString("signal");
                String data = jsonObject.getString("data");

                // On pass, the captcha view is hidden and the server and token taken from data are
                // passed along with the interrupted request.
                if ("pass".equals(signalValue)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage("验证成功");
                            captchaWebView.setVisibility(View.GONE);
                            captchaWebView.removeAllViews();

                            try {
                                JSONObject obj = new JSONObject(data);
                                String server = obj.getString("server");
                                String token = obj.getString("token");

                                //区分验证通过后是获取验证码还是登录
                                if (captchaForSms) {
                                    mPresenter.requestVerifyCode(etPhoneNumber.getText().toString(), server, token);
                                } else {
                                    // The code comes from the page field only in code mode and
                                    // only when the dialog input is empty. Example: mode 0, empty
                                    // dialog and page field "123456" send "123456". In mode 1 the
                                    // dialog text is sent, which is often empty.
                                    mPresenter.login(
                                            etPhoneNumber.getText().toString(),
                                            //登录密码（密码登录模式）
                                            loginMode == 0 ? "" : etPassword.getText().toString(),
                                            TextUtils.isEmpty(dialogPhoneCodeInput.getText()) && loginMode == 0
                                                    ? etPhoneCode.getText().toString()
                                                    : dialogPhoneCodeInput.getText().toString(),
                                            "", "", "", "", "", savePassword,
                                            server, token
                                    );
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if ("cancel".equals(signalValue)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage("验证失败");
                            captchaWebView.setVisibility(View.GONE);
                            captchaWebView.removeAllViews();
                        }
                    });
                } else if ("error".equals(signalValue)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage("验证失败");
                            captchaWebView.setVisibility(View.GONE);
                            captchaWebView.removeAllViews();
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 0 验证码登录模式
     * 1 密码登录模式
     */
    private int loginMode = 0;
    /**
     * Flips loginMode and shows the views for the new mode. The forget-password link and the
     * remember option become INVISIBLE, so they keep their layout space, and the last visibility
     * set on flPwdContainer is the one that applies.
     */
    private void toggleLoginMode() {
        //切换登录模式
        if (loginMode == 0) {
            //切换为密码登录
            loginMode = 1;
            flPwdContainer.setVisibility(View.VISIBLE);
            flPhoneCode.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.VISIBLE);
            flPwdContainer.setVisibility(View.VISIBLE);
            tvLoginType.setText("验证码登录");
            flSavePwdContainer.setVisibility(View.VISIBLE);
        } else {
            //切换为验证码登录
            loginMode = 0;
            flPwdContainer.setVisibility(View.INVISIBLE);
            flPhoneCode.setVisibility(View.VISIBLE);
            tvForgetPwd.setVisibility(View.INVISIBLE);
            flPwdContainer.setVisibility(View.GONE);
            tvLoginType.setText("密码登录");
            flSavePwdContainer.setVisibility(View.INVISIBLE);
        }
        // Code mode and password mode have different rules for enabling the login button, so the
        // button is rechecked after every switch.
        updateLoginButtonState();
    }

    /**
     * 是否发送验证码 = true
     * 否则 = false
     */
    boolean codeSent;


    @OnClick(value = {R.id.btn_send_code, R.id.iv_pwd_look, R.id.tv_login_type, R.id.tv_forget_pwd,
            R.id.fl_save_pwd_container, R.id.btn_register, R.id.btn_login, 2131363522})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.btn_send_code:
                if (ClickGuard.isFastClick(view.getId(), this)) {
                    return;
                }
                // An empty number and a malformed number get separate messages.
                // RegexUtils.isMobileExact checks the whole string against its mobile number
                // pattern.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showMessage("手机号不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(etPhoneNumber.getText().toString())) {
                    showMessage("手机号输入有误");
                    return;
                }

                // The first request sends an empty server and token. If the presenter then asks
                // for a captcha, a pass repeats this code request with the proof.
                captchaForSms = true;
                mPresenter.requestVerifyCode(etPhoneNumber.getText().toString(), "", "");
                break;
            //显示密码
            case R.id.iv_pwd_look:
                // Switches between masked and plain text and swaps the eye icon to match;
                // passwordVisible records which one is showing.
                if (passwordVisible) {
                    //显示密码状态
                    ivPwdLook.setImageResource(R.mipmap.btn_mine_eye_invisible);
                    passwordVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //隐藏密码状态
                    ivPwdLook.setImageResource(R.mipmap.btn_mine_eye_visible);
                    passwordVisible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //光标移到文本最后
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            //切换登录模式
            case R.id.tv_login_type:
                toggleLoginMode();
                break;
            //忘记密码
            case R.id.tv_forget_pwd:
                if (ClickGuard.isFastClick(view.getId(), this)) {
                    return;
                }
                ActivityNavigator.startActivity(ForgetPwdActivity.class);
                break;
            //保存密码
            case R.id.fl_save_pwd_container:
                // The remember choice is kept only in this field and is handed to every login
                // call; this class never writes it to storage itself.
                if (savePassword) {
                    //已勾选
                    ivSavePwdStatus.setImageResource(R.mipmap.btn_address_nor);
                    savePassword = false;
                } else {
                    //未勾选
                    ivSavePwdStatus.setImageResource(R.mipmap.btn_bottom_agree_select);
                    savePassword = true;
                }
                break;
            //登录
            case R.id.btn_login:
                if (ClickGuard.isFastClick(view.getId(), this)) {
                    return;
                }

                // In code mode, login is blocked until hideVerify has marked a code as sent, even
                // if six digits were typed into the field.
                if (loginMode == 0 && !codeSent) {
                    showMessage("请先获取验证码");
                    return;
                }

                // Clearing the flag means a captcha pass during this login retries the login and
                // not the code request.
                captchaForSms = false;
                // Each mode blanks the credential it does not use: code mode sends an empty
                // password and password mode sends an empty code. The captcha server and token are
                // empty on the first attempt.
                mPresenter.login(
                        etPhoneNumber.getText().toString(),
                        //登录密码（密码登录模式）
                        loginMode == 0 ? "" : etPassword.getText().toString(),
                        //如果是密码登录，验证码无用
                        loginMode == 0 ? etPhoneCode.getText().toString() : "",
                        "", "", "", "", "", savePassword,
                        "", ""
                );
                break;
            //注册
            case R.id.btn_register:
                ActivityNavigator.startActivity(RegisterActivity.class);
                break;
        }
    }


    /**
     * 图形验证码弹框的点击事件
     */
    private static void onCaptchaDialogClick(DialogPlus dialog, View view) {
    }

    /**
     * Handles taps on the SMS code dialog: confirm logs in, close resets the input and hides the
     * dialog, and resend asks for a new code.
     */
    private void handleCodeDialogClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_login_confirm:
                // Requires exactly 6 characters, so "12345" is rejected with a toast. A valid code
                // logs in with an empty password, whatever the current mode.
                if (dialogPhoneCodeInput.getText().toString().length() != 6) {
                    showMessage("请输入正确验证码");
                    return;
                }
                mPresenter.login(
                        etPhoneNumber.getText().toString(),
                        "",
                        dialogPhoneCodeInput.getText().toString(),
                        "", "", "", "", "", savePassword,
                        "", ""
                );
                break;
            case R.id.iv_dialog_login_close:
                // Clearing the input also matters to CaptchaBridge: with the dialog input empty, a
                // captcha-retried login in code mode falls back to the page field.
                dialogPhoneCodeInput.setText("");
                codeDialog.dismiss();
                break;
            case R.id.btn_dialog_login_send_code:
                // Resending uses sendVerifyCode, not the requestVerifyCode used by the page
                // button.
                mPresenter.sendVerifyCode(etPhoneNumber.getText().toString());
                break;
        }
    }

    /**
     * Logs each message before showing it as a toast. CaptchaBridge reaches this through
     * runOnUiThread, because a toast needs the UI thread.
     */
    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        showToastMessage(message);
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
    public void killMyself() {
        finish();
    }

    /**
     * 获取验证码按钮倒计时
     */
    Disposable countdownDisposable;

    /**
     * 获取验证码按钮是否正在倒计时
     */
    boolean sendCodeCounting;

    @Override
    public void hideVerify() {
        // Marks a code as sent, which unlocks code-mode login and changes the button text to
        // resend after the countdown.
        codeSent = true;

        //开启获取验证码倒计时定时器
        countdownDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> onCountdownTick(aLong))
                .doOnComplete(() -> onCountdownEnd())
                .subscribe();
    }

    /**
     * 倒计时完成的回调
     */
    private void onCountdownEnd() throws Exception {
        // The bound views may already be released when the timer fires late, so a null button ends
        // the callback early.
        if (btnSendCode == null) {
            return;
        }
        //已停止
        sendCodeCounting = false;
        //重置获取验证码按钮
        resetSendCodeButton();
    }

    /**
     * 倒计时每次递增的回调
     */
    private void onCountdownTick(Long aLong) throws Exception {
        if (btnSendCode == null) {
            return;
        }
        //正在倒计时
        sendCodeCounting = true;

        //剩余时长
        btnSendCode.setEnabled(false);
        String showString = (90 - aLong) + "s";
        btnSendCode.setText(showString);
    }

    /**
     * 弹框验证码倒计时活动标识
     */
    Disposable dialogCountdownDisposable;

    /**
     * 弹窗验证码倒计时状态
     * true 正在倒计数
     */
    boolean dialogCounting;

    @Override
    public void showVerifyStart() {
        // Names the number being texted, formatted by AmountFormatter.formatPhone, and then opens
        // the code dialog.
        dialogMobileText.setText("已向" + AmountFormatter.formatPhone(etPhoneNumber.getText().toString()) + "发送短信验证码");
        codeDialog.show();
    }

    @Override
    public void resetVerify() {
        //如果存在先解除订阅
        if (dialogCountdownDisposable != null) {
            // Disposes any running dialog timer first, so repeated resends never leave two timers
            // writing to the same button.
            dialogCountdownDisposable.dispose();
            dialogCountdownDisposable = null;
        }
        //开启定时器
        dialogCountdownDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> onDialogCountdownTick(aLong))
                .doOnComplete(() -> onDialogCountdownEnd())
                .subscribe();

    }

    /**
     * 弹窗验证码倒计时结束的回调
     */
    private void onDialogCountdownEnd() throws Exception {
        // The dialog button may be absent if initDialogsAndCaptcha has not run, so a null button
        // ends the callback early.
        if (dialogSendCodeButton == null) {
            return;
        }
        //非倒计时状态
        dialogCounting = false;
        resetDialogSendCodeButton();
    }

    @Override
    public void showVerifyResult() {
        // Only closes the code dialog; the null check covers a callback that arrives before the
        // dialog exists.
        if (codeDialog != null) {
            codeDialog.dismiss();
        }
    }

    @Override
    public void showVerifyError(String url) {
        // Shows the captcha page at the given URL over the form. CaptchaBridge hides it again when
        // the page reports pass, cancel or error.
        captchaWebView.setVisibility(View.VISIBLE);
        captchaWebView.loadUrl(url);
    }


    /**
     * 弹窗验证码倒计时每次递增的回调
     */
    private void onDialogCountdownTick(Long aLong) throws Exception {
        if (dialogSendCodeButton == null) {
            return;
        }
        //正在倒计时
        dialogCounting = true;

        //剩余时长
        dialogSendCodeButton.setEnabled(false);
        // Example: tick 0 shows "90s", tick 89 shows "1s".
        String showString = (90 - aLong) + "s";
        dialogSendCodeButton.setText(showString);
        dialogSendCodeButton.setBackgroundResource(R.drawable.shape_login_send_code_enable);
        dialogSendCodeButton.setTextColor(Color.parseColor("#EED1AA"));
    }

    /**
     * 恢复倒计时到默认状态
     */
    private void resetDialogSendCodeButton() {
        // Returns early while the dialog countdown runs, so the button only becomes clickable
        // again after onDialogCountdownEnd.
        if (dialogCounting) {
            //正在倒计时状态
            return;
        }
        //激活按钮状态
        dialogSendCodeButton.setEnabled(true);
        dialogSendCodeButton.setBackgroundResource(R.drawable.shape_login_send_code_enable);
        dialogSendCodeButton.setText("重新发送");
        dialogSendCodeButton.setTextColor(ArmsUtils.getColor(this, R.color.login_send_code_enable));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires for edits in any of the three fields but looks only at the password field. The eye
        // shows only when that field has focus and holds text.
        if (etPassword.hasFocus() && etPassword.getText().toString().length() > 0) {
            //显示眼睛状态
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            //隐藏眼睛状态
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    private void updatePasswordEyeVisibility(View view, boolean hasFocus) {
        // Same rule as onTextChanged, but uses the focus value that was just delivered, because
        // the field's own focus state may not match it yet.
        if (hasFocus && etPassword.getText().toString().length() > 0) {
            //显示眼睛状态
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            //隐藏眼睛状态
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    /**
     * 更新登录按钮状态
     */
    private void updateLoginButtonState() {
        // A phone needs exactly 11 characters, a code exactly 6 and a password at least 6.
        // Example: an 11-digit phone with "abc123" enables password mode, while code "12345" keeps
        // code mode disabled.
        boolean codeLength = etPhoneCode.getText().toString().length() == 6;
        boolean pwdLength = etPassword.getText().toString().length() >= 6;
        boolean phoneLength = etPhoneNumber.getText().toString().length() == 11;

        boolean isEnable;
        if (loginMode == 0) {
            //验证码模式
            isEnable = phoneLength && codeLength;
        } else {
            //密码模式
            isEnable = phoneLength && pwdLength;
        }

        btnLogin.setEnabled(isEnable);
    }

    @Override
    public void afterTextChanged(Editable s) {
        //更新登录按钮状态
        updateLoginButtonState();
        //更新获取验证码按钮状态
        resetSendCodeButton();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard and returns false, so the touch still reaches the view it was meant
        // for.
        KeyboardUtils.hideSoftInput(this);
        return false;
    }

    /**
     * 重置验证码按钮样式
     */
    private void resetSendCodeButton() {
        // Returns early during a countdown. Otherwise the label is "重新发送" (resend) once a code has
        // been sent, and "获取验证码" (get code) before that.
        if (sendCodeCounting) {
            //正在倒计时
            return;
        }
        //激活按钮状态
        btnSendCode.setEnabled(true);
        btnSendCode.setBackgroundResource(R.drawable.shape_login_send_code_enable);
        btnSendCode.setText(codeSent ? "重新发送" : "获取验证码");
        btnSendCode.setTextColor(ArmsUtils.getColor(this, R.color.login_send_code_enable));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down outside the parent of the focused EditText, focus is cleared and the
        // keyboard hidden. Using the parent's bounds means taps on views inside the same
        // container, such as a clear icon, count as inside.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                ((View) v.getParent()).getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on to the normal dispatch, so views still receive the tap
        // that closed the keyboard.
        return super.dispatchTouchEvent(ev);
    }

    long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. Example: presses at t=0 and t=1500 ms exit, while a
        // second press at t=2500 ms only shows the toast again. lastBackPressTime starts at 0, so
        // the first press always shows the toast.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastBackPressTime > 2000) {
            showToastMessage("再按一次退出" + ArmsUtils.getString(getApplicationContext(), R.string.app_name));
            lastBackPressTime = currentTimeMillis;
        } else {
            super.onBackPressed();
            // Finishes every activity, not just this one, so the exit is complete.
            ActivityUtils.finishAllActivities();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginAlive = false;
        // Removes the WebView's child views and destroys it after the activity is gone.
        if (captchaWebView != null) {
            captchaWebView.removeAllViews();
            captchaWebView.destroy();
        }
    }
}
