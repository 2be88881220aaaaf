/*
 * Robolectric tests that drive the real account screens through their views while the AppHost rule
 * runs host.backend. Each test checks the visible outcome (toasts, started activities, view
 * states) and the backend state it should leave (users, sessions, tables, attempt counters). The
 * helpers do the shared work: launch builds an activity through its full start-up, click spaces
 * clicks beyond the app's double-click window and runs pending main-thread work, await polls for
 * up to ten seconds, and started takes the next started intent. SMS codes are read from toasts.
 * Static flags and preferences are reset in consentGiven or inside the test that relies on them,
 * since they outlive a single test.
 */
package com.caldemex.merchant.tool;

import static com.caldemex.merchant.tool.AppHost.toast;
import static com.caldemex.merchant.tool.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.SmallAppManager;
import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.caldemex.merchant.tool.mvp.ui.activity.ChangeApiActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.ForgetPwdActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.LoginActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MachineScanCodeActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MainActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.RegisterActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SettingActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SplashActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.UpdateActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Crypto;
import backend.User;
import cn.jiguang.api.utils.JCollectionAuth;

/** Log in, register, passwords, phone, update and server switch against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The seed account; the tests log it in with "abc123" and find it as user id 1.
     */
    private static final String MOBILE = "13800138000";

    @Rule
    public AppHost host = new AppHost();

    @Before
    public void consentGiven() {
        // Marks privacy consent as already given, so the login screen opens without its dialog;
        // the privacy test sets it back to false.
        SPUtils.getInstance().put("sp_app_is_first_install", true);
        SPUtils.getInstance().put("isSavePwd", false);
        // Static, so a value left by an earlier test would otherwise carry over.
        LoginActivity.loginAlive = false;
    }

    // ---- helpers ----

    private static <T extends Activity> T launch(Class<T> type) {
        // setup runs create, start and resume, so views exist and listeners are set before the
        // test types.
        return Robolectric.buildActivity(type, new Intent(ApplicationProvider.getApplicationContext(), type)).setup().get();
    }

    /** The next activity start the app asked for (taken off the list), or null. */
    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each start can be asserted only
        // once, and later checks see only newer starts.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> type) {
        Intent i = started();
        assertNotNull("no activity started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static final Map<Integer, Long> LAST_CLICK = new HashMap<>();

    /** Clicks id, once the app's double-click guard (500 ms for the same view) lets it through. */
    private static void click(Activity a, int id) {
        // Waits until 520 ms after this id's last click, 20 ms beyond the 500 ms window: clicking
        // the same button 100 ms after the previous click sleeps 420 ms. The map is static, so the
        // timing carries over between tests.
        long wait = LAST_CLICK.getOrDefault(id, 0L) + 520 - System.currentTimeMillis();
        try {
            Thread.sleep(Math.max(0, wait));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        LAST_CLICK.put(id, System.currentTimeMillis());
        a.findViewById(id).performClick();
        // Runs the main-thread work the click posted, so view changes and local toasts are visible
        // right after click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast starting with prefix and returns its text. */
    private static String awaitToast(String prefix) {
        // toast() is null until a toast has been shown, hence the null check before startsWith.
        await(() -> toast() != null && toast().startsWith(prefix));
        return toast();
    }

    /** AppHost.waitFor, telling the latest toast when it times out. */
    private static void await(BooleanSupplier condition) {
        // Ten-second deadline; the assertion fails with the latest toast, which usually tells why
        // a server step went wrong.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + toast(), System.currentTimeMillis() < end);
            long next = System.currentTimeMillis() + 10;
            // Each pass hands about 10 ms to AppHost.waitFor before checking the condition again.
            waitFor(() -> System.currentTimeMillis() >= next);
        }
    }

    /** Waits for the app to start an activity and builds it. */
    private static Activity awaitNext() {
        Intent[] next = new Intent[1];
        // A one-element array, because a lambda can only capture effectively final locals yet must
        // hand back the intent it found.
        await(() -> (next[0] = started()) != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            // Building from the started intent itself keeps the extras the app put on it.
            return Robolectric.buildActivity(type, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The SMS code of the latest "验证码：NNNNNN" toast. */
    private static String smsCode() {
        // substring(4) drops the four-character prefix, the full-width colon included, leaving the
        // digits.
        return awaitToast("验证码：").substring(4);
    }

    /** Runs r; true if it asked the JVM to exit (the exit itself is refused). */
    private static boolean exits(Runnable r) {
        SecurityManager old = System.getSecurityManager();
        // Every permission check passes except exit, which throws; any SecurityException from r
        // therefore counts as an exit.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) {}
            @Override public void checkPermission(Permission p, Object context) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            r.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            // Restores the previous manager even when r fails, so later tests can exit normally.
            System.setSecurityManager(old);
        }
    }

    /** True if a shown TextView under v reads text. */
    private static boolean shows(View v, String text) {
        // A hidden view hides its whole subtree, since the search stops there.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Plays the captcha page loaded in wv: hands its bridge the signal, with the server and the page's challenge. */
    private void captcha(WebView wv, String signal) throws Exception {
        String url = shadowOf(wv).getLastLoadedUrl();
        // The page URL must be the backend base plus captcha.html?challenge= and a token; the
        // token is everything after the first '='.
        assertTrue(url, url.startsWith(host.backend.baseUrl() + "captcha.html?challenge="));
        Gson gson = new Gson();
        String data = gson.toJson(Map.of("server", host.backend.baseUrl() + "captcha", "token", url.substring(url.indexOf('=') + 1)));
        Object bridge = shadowOf(wv).getJavascriptInterface("VAPTCHAInterface");
        // The bridge is reached by reflection because its class belongs to the app; it receives
        // JSON holding the signal and, as a string, JSON with server and token. The tests send
        // "pass" and "cancel".
        bridge.getClass().getMethod("signal", String.class).invoke(bridge, gson.toJson(Map.of("signal", signal, "data", data)));
        // Lets the app's reaction to the signal run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Used to rebuild the stored pay-password hash, which includes the MD5 of the password.
     */
    private static String md5(String s) { return Crypto.md5hex(s); }

    /**
     * Turns the checked exception into an AssertionError so the call can sit inside an await
     * lambda.
     */
    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns as soon as the click is done; callers await the toast or the login themselves.
     */
    private LoginActivity passwordLogin(String mobile, String password) {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_phone_number, mobile);
        type(a, R.id.et_password, password);
        click(a, R.id.btn_login);
        return a;
    }

    private void assertLoggedInAs(String mobile) {
        // The login finishes asynchronously, so wait for the stored user first; only then can
        // MainActivity's start and the token's owner on the backend be checked.
        await(() -> mobile.equals(UserEntity.getUser().getMobile()));
        assertStarted(MainActivity.class);
        assertEquals(mobile, host.backend.state.userForToken(UserEntity.getToken()).mobile);
    }

    // ---- privacy dialog ----

    @Test
    public void firstLaunchAsksForConsentOnceAndRefusingExits() {
        // Clearing the flag brings the dialog back; the two consent fields are nulled so the test
        // sees accepting set them to true.
        SPUtils.getInstance().put("sp_app_is_first_install", false);
        StatService.authorizedState = null;
        JCollectionAuth.auth = null;
        LoginActivity a = launch(LoginActivity.class);
        assertTrue(text(a, R.id.tv_home_privacy_content).contains("《隐私政策》"));
        click(a, R.id.tv_home_privacy_yes);
        assertTrue(SPUtils.getInstance().getBoolean("sp_app_is_first_install"));
        assertEquals(Boolean.TRUE, StatService.authorizedState);
        assertEquals(Boolean.TRUE, JCollectionAuth.auth);
        assertNull(launch(LoginActivity.class).findViewById(R.id.tv_home_privacy_yes));

        SPUtils.getInstance().put("sp_app_is_first_install", false);
        LoginActivity b = launch(LoginActivity.class);
        // Refusing both finishes the activity and asks the JVM to exit, and consent stays
        // unrecorded.
        assertTrue(exits(() -> click(b, R.id.tv_home_privacy_no)));
        assertTrue(b.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("sp_app_is_first_install"));
    }

    // ---- password login ----

    @Test
    public void passwordLoginStoresTheUserAndRemembersTheForm() {
        LoginActivity a = launch(LoginActivity.class);
        // A 10-digit phone keeps login disabled; 11 digits with a 6-character password enable it,
        // and a 5-character password disables it again.
        type(a, R.id.et_phone_number, "1380013800");
        type(a, R.id.et_password, "abc123");
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        type(a, R.id.et_phone_number, MOBILE);
        assertTrue(a.findViewById(R.id.btn_login).isEnabled());
        type(a, R.id.et_password, "abc12");
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());

        type(a, R.id.et_password, "abc124");
        click(a, R.id.btn_login);
        // A wrong password leaves no token behind.
        assertEquals("账号或密码错误", awaitToast("账号"));
        assertEquals("", UserEntity.getToken());

        type(a, R.id.et_password, "abc123");
        // Turns on remember-password before the good login, so a fresh login screen comes back
        // filled in.
        click(a, R.id.fl_save_pwd_container);
        click(a, R.id.btn_login);
        assertLoggedInAs(MOBILE);

        LoginActivity again = launch(LoginActivity.class);
        assertEquals(MOBILE, text(again, R.id.et_phone_number));
        assertEquals("abc123", text(again, R.id.et_password));
        // Opening the login screen again leaves no token stored.
        assertEquals("", UserEntity.getToken());
    }

    @Test
    public void sendCodeChecksThePhone() {
        LoginActivity a = launch(LoginActivity.class);
        // Switches to code login; these checks run locally, so the toast is read at once without
        // awaiting.
        click(a, R.id.tv_login_type);
        click(a, R.id.btn_send_code);
        assertEquals("手机号不能为空", toast());
        type(a, R.id.et_phone_number, "12345678901");
        click(a, R.id.btn_send_code);
        assertEquals("手机号输入有误", toast());
        type(a, R.id.et_phone_code, "123456");
        click(a, R.id.btn_login);
        assertEquals("请先获取验证码", toast());
    }

    // ---- SMS login ----

    @Test
    public void smsLoginWithTheSentCode() {
        LoginActivity a = launch(LoginActivity.class);
        click(a, R.id.tv_login_type);
        type(a, R.id.et_phone_number, MOBILE);
        click(a, R.id.btn_send_code);
        String code = smsCode();
        // The countdown label ends in "s" while the send button stays disabled.
        await(() -> text(a, R.id.btn_send_code).endsWith("s"));
        assertFalse(a.findViewById(R.id.btn_send_code).isEnabled());

        // Picks a code that surely differs from the one sent.
        type(a, R.id.et_phone_code, code.equals("000000") ? "000001" : "000000");
        click(a, R.id.btn_login);
        assertEquals("验证码错误", awaitToast("验证码错"));
        type(a, R.id.et_phone_code, code);
        click(a, R.id.btn_login);
        assertLoggedInAs(MOBILE);
    }

    // ---- new device ----

    @Test
    public void aNewDeviceLogsInWithTheSmsCodeOfTheDialog() {
        // A device row for user 1 with a different device number makes this phone unknown, so the
        // password login asks for an SMS code in a dialog instead of logging in.
        Map<String, Object> other = new HashMap<>();
        other.put("userId", 1L);
        other.put("deviceNo", "another-phone");
        host.backend.state.table("devices").add(other);

        LoginActivity a = passwordLogin(MOBILE, "abc123");
        String first = smsCode();
        assertEquals("已向138 0013 8000发送短信验证码", text(a, R.id.tv_dialog_login_mobile));
        assertEquals("", UserEntity.getToken());

        click(a, R.id.btn_dialog_login_send_code);
        // Waits for the new code's toast; otherwise smsCode could still read the first one. Only
        // the latest code is accepted afterwards.
        await(() -> !toast().equals("验证码：" + first));
        String second = smsCode();
        type(a, R.id.et_dialog_login_phone_code, first);
        click(a, R.id.btn_dialog_login_confirm);
        assertEquals("验证码错误", awaitToast("验证码错"));
        type(a, R.id.et_dialog_login_phone_code, second);
        click(a, R.id.btn_dialog_login_confirm);
        assertLoggedInAs(MOBILE);
        // The successful confirm recorded this device as the account's second.
        assertEquals(2, host.backend.state.table("devices").size());
    }

    // ---- captcha ----

    @Test
    public void afterWrongPasswordsTheCaptchaMustBePassed() throws Exception {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_phone_number, MOBILE);
        type(a, R.id.et_password, "wrong1");
        // Each wrong attempt is awaited on the backend counter, so clicks do not overlap; n is a
        // copy the lambda can capture.
        for (int i = 1; i <= 3; i++) {
            long n = i;
            click(a, R.id.btn_login);
            await(() -> attempts(MOBILE, "password") == n);
        }
        type(a, R.id.et_password, "abc123");
        click(a, R.id.btn_login);
        WebView captcha = a.findViewById(R.id.wv_captcha);
        await(() -> captcha.getVisibility() == View.VISIBLE);
        // Cancelling hides the page, shows a failure toast and logs nobody in; passing then logs
        // in and resets the counter to zero.
        captcha(captcha, "cancel");
        assertEquals("验证失败", toast());
        assertEquals(View.GONE, captcha.getVisibility());
        assertEquals("", UserEntity.getToken());
        captcha(captcha, "pass");
        assertLoggedInAs(MOBILE);
        assertEquals(0L, attempts(MOBILE, "password"));
    }

    // ---- register ----

    @Test
    public void registerAMerchantWithAScannedTerminalThenLogIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btn_register);
        RegisterActivity a = (RegisterActivity) AppHost.next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(a, R.id.fl_register_type2);
        click(a, R.id.iv_invite_scan);
        // The camera permission is granted after the scan click; the scan screen is still taken as
        // the next start below.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        MachineScanCodeActivity scan = (MachineScanCodeActivity) AppHost.next();
        // A 200 by 200 frame holding a generated QR code for the serial; decoding it finishes the
        // scan screen and fills the invite field.
        scan.onPreviewFrame(AppHost.qrFrame("SN20240002", 200), 200, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
        assertEquals("SN20240002", text(a, R.id.et_invite_code));

        type(a, R.id.et_register_phone_number, "13900139000");
        click(a, R.id.btn_register_send_code);
        type(a, R.id.et_register_phone_code, smsCode());
        type(a, R.id.et_register_password, "123456");
        // Unchecked agreement is reported before password strength: first the agreement toast,
        // then the weak "123456", and "abc1234" passes.
        click(a, R.id.btn_register_add);
        assertEquals("请您勾选《用户协议》与《隐私政策》", toast());
        click(a, R.id.iv_protocol_select);
        click(a, R.id.btn_register_add);
        assertEquals(a.getString(R.string.pwd_no_strong_enough_tip), toast());
        type(a, R.id.et_register_password, "abc1234");
        click(a, R.id.btn_register_add);
        assertTrue(text(a, R.id.tv_dialog_register_type2).contains("企业商户"));
        confirm(a);
        await(() -> a.findViewById(R.id.tv_register_success_machine_sn) != null);
        assertEquals("SN20240002", text(a, R.id.tv_register_success_machine_sn));
        assertEquals("大POS", text(a, R.id.tv_register_success_machine_type));
        User u = host.backend.state.userByMobile("13900139000");
        // Profile type 2 matches the type-2 option picked at the start.
        assertEquals(2L, u.profile.get("type"));
        assertEquals(u, host.backend.state.userForToken(UserEntity.getToken()));
        click(a, R.id.yes);
        assertStarted(MainActivity.class);

        passwordLogin("13900139000", "abc1234");
        assertLoggedInAs("13900139000");
    }

    @Test
    public void registerRefusesATakenMobileAndAWrongCodeAndReportsATakenTerminal() {
        RegisterActivity a = launch(RegisterActivity.class);
        // This terminal serial is already taken; the account is still created, but the success
        // details never appear.
        type(a, R.id.et_invite_code, "SN20230001");
        type(a, R.id.et_register_phone_number, MOBILE);
        click(a, R.id.btn_register_send_code);
        // A mobile already registered is refused at the send-code step.
        assertEquals("该手机号已注册", awaitToast("该手机号"));
        type(a, R.id.et_register_phone_number, "13700137000");
        click(a, R.id.btn_register_send_code);
        String code = smsCode();
        type(a, R.id.et_register_phone_code, code.equals("000000") ? "000001" : "000000");
        type(a, R.id.et_register_password, "abc1234");
        click(a, R.id.iv_protocol_select);
        click(a, R.id.btn_register_add);
        confirm(a);
        assertEquals("验证码错误", awaitToast("验证码错"));
        type(a, R.id.et_register_phone_code, code);
        click(a, R.id.btn_register_add);
        confirm(a);
        await(() -> shows(a.getWindow().getDecorView(), "终端绑定失败，请稍后重新绑定终端"));
        assertNull(a.findViewById(R.id.tv_register_success_machine_sn));
        assertNotNull(host.backend.state.userByMobile("13700137000"));
    }

    @Test
    public void aFourthRegisterCodeNeedsTheCaptcha() throws Exception {
        RegisterActivity a = launch(RegisterActivity.class);
        type(a, R.id.et_invite_code, "SN20240001");
        type(a, R.id.et_register_phone_number, "13700137000");
        for (int i = 1; i <= 4; i++) {
            // The backend counter stops at 3 while the fourth request waits for the captcha;
            // passing it lets the request through, the counter reaches 4, and the code matches the
            // one stored under "mobile/register".
            long n = Math.min(i, 3);
            click(a, R.id.btn_register_send_code);
            await(() -> attempts("13700137000", "sms/register") == n);
        }
        WebView captcha = a.findViewById(R.id.wv_captcha);
        await(() -> captcha.getVisibility() == View.VISIBLE);
        captcha(captcha, "pass");
        await(() -> attempts("13700137000", "sms/register") == 4);
        assertEquals(host.backend.state.smsCodes.get("13700137000/register"), smsCode());
    }

    /**
     * "yes" in the type dialog. The stand-in answers only once the dialog's closing animation is
     * over, as over a network: DialogPlus shows no other dialog while one is still attached.
     */
    private void confirm(Activity a) {
        // The lock is held through the click and one second of main-looper time, so any backend
        // work that locks the same state object waits until the dialog has closed.
        synchronized (host.backend.state) {
            click(a, R.id.yes);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    // ---- forget password ----

    @Test
    public void forgetPasswordResetsIt() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity a = (ForgetPwdActivity) AppHost.next();
        type(a, R.id.et_phone_number, "13900000000");
        click(a, R.id.btn_send_code);
        // An unregistered phone is refused before any code is sent.
        assertEquals("该手机号未注册", awaitToast("该手机号"));
        type(a, R.id.et_phone_number, MOBILE);
        click(a, R.id.btn_send_code);
        type(a, R.id.et_phone_code, smsCode());
        type(a, R.id.et_password, "newpass1");
        click(a, R.id.btn_done);
        assertEquals("修改密码成功", awaitToast("修改密码"));
        assertTrue(a.isFinishing());

        // After the reset the old password fails and the new one logs in.
        passwordLogin(MOBILE, "abc123");
        assertEquals("账号或密码错误", awaitToast("账号"));
        passwordLogin(MOBILE, "newpass1");
        assertLoggedInAs(MOBILE);
    }

    // ---- pay password, login password, phone (from the settings) ----

    private Activity settings;

    /** Logs the seed account in as the app keeps it, and opens a settings row's screen. */
    private Activity fromSettings(int row) {
        // Copies the backend user into the app through a JSON round trip and a fresh token, so the
        // screens start logged in without a login; settings is kept for the expired-token test.
        User u = host.backend.state.userById(1);
        Gson gson = new Gson();
        UserEntity.setUser(gson.fromJson(gson.toJson(u.view()), UserEntity.class));
        UserEntity.setToken(host.backend.state.newToken(u));
        settings = launch(SettingActivity.class);
        click(settings, row);
        return AppHost.next();
    }

    @Test
    public void setThePayPassword() {
        Activity a = fromSettings(R.id.fl_setting_pay_pwd);
        assertEquals(MOBILE, text(a, R.id.et_phone_number));
        click(a, R.id.btn_send_code);
        type(a, R.id.et_phone_code, smsCode());
        type(a, R.id.et_password, "135790");
        assertTrue(a.findViewById(R.id.btn_done).isEnabled());
        click(a, R.id.btn_done);
        assertEquals("支付密码设置成功", awaitToast("支付密码"));
        assertTrue(a.isFinishing());
        Map<String, Object> row = host.backend.state.table("payPasswords").get(0);
        // The stored hash is SHA-256 of the row's salt followed by the MD5 hex of the password.
        assertEquals(Crypto.sha256hex(row.get("salt") + md5("135790")), row.get("hash"));
    }

    @Test
    public void changeTheLoginPasswordLogsOut() {
        Activity a = fromSettings(R.id.fl_setting_change_pwd);
        click(a, R.id.btn_send_code);
        String code = smsCode();
        type(a, R.id.et_phone_code, code);
        type(a, R.id.et_password, "abcdef");
        click(a, R.id.btn_done);
        // Letters-only "abcdef" is refused as weak, like digits-only "123456" at registration.
        assertEquals(a.getString(R.string.pwd_no_strong_enough_tip), toast());
        type(a, R.id.et_password, "newpass2");
        click(a, R.id.btn_done);
        // A successful change clears the token, opens the login screen and leaves no sessions on
        // the backend.
        await(() -> UserEntity.getToken().isEmpty());
        assertStarted(LoginActivity.class);
        assertTrue(host.backend.state.sessions.isEmpty());

        passwordLogin(MOBILE, "newpass2");
        assertLoggedInAs(MOBILE);
    }

    @Test
    public void changeThePhoneLogsOutAndTheNewPhoneLogsIn() {
        Activity a = fromSettings(R.id.fl_setting_change_phone);
        type(a, R.id.et_id_card, "440301199001011230");
        type(a, R.id.et_phone_number, "13600136000");
        click(a, R.id.btn_send_code);
        // The first ID number is refused, the one ending in x is accepted.
        assertEquals("身份证号与账户不符", awaitToast("身份证"));
        type(a, R.id.et_id_card, "44030119900101123x");
        click(a, R.id.btn_send_code);
        type(a, R.id.et_phone_code, smsCode());
        click(a, R.id.btn_done);
        await(() -> UserEntity.getToken().isEmpty());
        assertStarted(LoginActivity.class);
        assertEquals("13600136000", host.backend.state.userById(1).mobile);

        passwordLogin("13600136000", "abc123");
        assertLoggedInAs("13600136000");
    }

    // ---- token expired ----

    @Test
    public void anExpiredTokenOpensTheLoginOnceAndClosesTheOthers() {
        Activity a = fromSettings(R.id.fl_setting_change_pwd);
        // Removing every session makes the stored token invalid; the next request must close this
        // screen and settings and open the login screen once.
        host.backend.state.sessions.clear();
        click(a, R.id.btn_send_code);
        await(() -> a.isFinishing() && settings.isFinishing());
        assertStarted(LoginActivity.class);
        click(a, R.id.btn_send_code);
        // A second failing request within one second must start nothing more.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertNull(started());
    }

    // ---- update ----

    private void newVersion(boolean forced) {
        // One appVersions row: bCompel marks it forced, and file names the download.
        Map<String, Object> v = new HashMap<>();
        v.put("type", 0L);
        v.put("number", "1.1.0");
        v.put("description", "修复若干问题");
        v.put("bCompel", forced);
        v.put("file", "kdb_1.1.0.apk");
        host.backend.state.table("appVersions").add(v);
    }

    @Test
    public void aForcedVersionAnswers51AndTheUpdateDownloadsAndInstalls() {
        // Static, so it is reset before an update screen is expected to open.
        UpdateActivity.sRunning = false;
        Activity payPwd = fromSettings(R.id.fl_setting_pay_pwd);
        newVersion(true);
        // With a forced version present, an ordinary request such as sending a code leads to the
        // update screen.
        click(payPwd, R.id.btn_send_code);
        Application app = ApplicationProvider.getApplicationContext();
        // Storage permissions are granted before the update screen asks, so its download can
        // start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity u = awaitNext();
        assertEquals("修复若干问题", text(u, R.id.tv_update_content));
        assertEquals(View.GONE, u.findViewById(R.id.btn_update_ignore).getVisibility());
        // A forced update has no ignore button and ignores back.
        u.onBackPressed();
        assertFalse(u.isFinishing());

        click(u, R.id.btn_update_confirm);
        Intent[] install = new Intent[1];
        // The next start is the installer, sent once the download reaches 100%; the file must be
        // in the download folder and larger than 60 000 bytes.
        await(() -> (install[0] = started()) != null);
        assertEquals("100%", text(u, R.id.tv_update_percent));
        File apk = new File(SmallAppManager.getDownloadDir(app), "kdb_1.1.0.apk");
        assertTrue(apk.length() > 60_000);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(View.VISIBLE, u.findViewById(R.id.ll_update_option_container).getVisibility());
    }

    @Test
    public void anOptionalUpdateCanBeIgnoredAndAForcedOneHoldsTheStart() throws Exception {
        newVersion(false);
        // Built through Gson so the bean has the same shape the server's JSON would give it.
        UpdateInfoBean info = new Gson().fromJson(new Gson().toJson(Map.of("lastEdition",
                Map.of("number", "1.1.0", "bCompel", false, "description", "新功能", "download", host.backend.baseUrl() + "download/kdb_1.1.0.apk"))),
                UpdateInfoBean.class);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UpdateActivity.class).putExtra("updateInfoBean", info);
        Activity u = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        click(u, R.id.btn_update_ignore);
        assertTrue(u.isFinishing());
        // Ignoring stores the version name so the same version is not offered again.
        assertEquals("1.1.0", SPUtils.getInstance().getString("sp_ignore_version_name"));

        UpdateActivity.sRunning = false;
        host.backend.state.table("appVersions").clear();
        newVersion(true);
        SplashActivity splash = launch(SplashActivity.class);
        // The field is private, so it is read by reflection; once it is set, three seconds of
        // main-looper time must start nothing after the forced update screen.
        Field forcedUpdate = SplashActivity.class.getDeclaredField("forcedUpdate");
        forcedUpdate.setAccessible(true);
        Activity forced = awaitNext();
        await(() -> get(forcedUpdate, splash) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(started());
        assertEquals(View.GONE, forced.findViewById(R.id.btn_update_ignore).getVisibility());
    }

    // ---- server switch ----

    @Test
    public void changeApiSavesATypedDomainCopiesTheTokenAndClearsTheCache() {
        UserEntity.setToken("t0k3n");
        // A key in a second preferences file, to check that clearing the cache reaches it too.
        SPUtils.getInstance("sp_shadow_tip").put("seen", true);
        Activity a = launch(ChangeApiActivity.class);
        assertEquals(host.backend.baseUrl(), text(a, R.id.tv_current_api));
        click(a, R.id.btn_copy_token);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("t0k3n", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(a, R.id.btn_clear_cache);
        // Clearing the cache also drops stored consent, so the flag reads false even with true as
        // default.
        assertFalse(SPUtils.getInstance().getBoolean("sp_app_is_first_install", true));
        assertFalse(SPUtils.getInstance("sp_shadow_tip").contains("seen"));

        // With the field empty, the domain stays at the backend base URL.
        click(a, R.id.btn_test_api);
        assertEquals(host.backend.baseUrl(), UserEntity.getAppDomain());
        String typed = host.backend.baseUrl() + "v2/";
        type(a, R.id.et_test_api, typed);
        // A typed domain is saved, the app asks the JVM to exit, and SplashActivity is started.
        assertTrue(exits(() -> click(a, R.id.btn_test_api)));
        assertEquals(typed, UserEntity.getAppDomain());
        assertStarted(SplashActivity.class);
    }

    private long attempts(String mobile, String kind) {
        // Reads under the same lock confirm holds; returns 0 when the mobile has no row of that
        // kind, and the count is stored as a Long.
        synchronized (host.backend.state) {
            for (Map<String, Object> r : host.backend.state.table("attempts")) {
                if (mobile.equals(r.get("mobile")) && kind.equals(r.get("kind"))) return (Long) r.get("count");
            }
            return 0;
        }
    }
}
