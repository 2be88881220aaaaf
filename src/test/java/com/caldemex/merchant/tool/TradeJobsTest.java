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
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.view.SignatureView;
import com.caldemex.merchant.tool.mvp.model.entity.NoSignBean;
import com.caldemex.merchant.tool.mvp.ui.activity.BindMachineActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DataHomeTradeDetailActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MachineScanCodeActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.NoSignListActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.PurchaseOrderActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.PurchaseOrderImageActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SignatureLandscapeActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SignatureVerticalActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.User;
import io.dcloud.feature.sdk.DCUniMPSDK;

/** Terminal, trade detail, signature and receipt jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradeJobsTest {
    @Rule
    public AppHost host = new AppHost();

    @Before
    public void reset() {
        // Calling both methods with nulls overwrites any path or event left by an earlier test.
        // The mini-program test asserts afterwards that no path was opened.
        DCUniMPSDK.getInstance().openUniMP(null, null, null, null);
        DCUniMPSDK.getInstance().sendUniMPEvent(null, null);
    }

    // ---- bind / unbind a terminal

    @Test
    public void bindATypedTerminalThenUnbindItAfterConfirming() {
        // A type 1 merchant. The scan test registers a type 2 merchant and expects a different
        // mini-program page after binding.
        User u = login(newMerchant("13900139001", 1L));
        BindMachineActivity a = launch(BindMachineActivity.class, extras("number", -1));
        // With the field empty, the toast appears at once without a backend call, so it is read
        // without waiting.
        click(a, R.id.tv_machine_bind_btn);
        assertEquals("请输入机具号", toast());
        type(a, R.id.et_machine_sn, "SN20240001");
        click(a, R.id.tv_machine_bind_btn);
        // A bind with a number goes to the backend, so the test waits for its toast.
        waitFor(() -> "绑定成功".equals(toast()));
        assertEquals(u.id, machine("SN20240001").get("userId"));
        // The bind updates both the machine's owner and the user's profile machineStatus on the
        // backend.
        assertEquals(1L, u.profile.get("machineStatus"));
        assertEquals("pages/personalTerminal/personalTerminal", DCUniMPSDK.getInstance().getLastOpenedPath());

        click(a, R.id.tv_machine_bind_unbind_btn);
        // Declining the confirm dialog must leave the terminal bound.
        click(a, R.id.no);
        assertEquals(u.id, machine("SN20240001").get("userId"));
        click(a, R.id.tv_machine_bind_unbind_btn);
        click(a, R.id.yes);
        // Waits for both the toast and the app's stored user to show status 0.
        waitFor(() -> "解绑成功".equals(toast()) && UserEntity.getUser().getMachineStatus() == 0);
        assertNull(machine("SN20240001").get("userId"));
        assertEquals(0L, u.profile.get("machineStatus"));
        // Advancing one second of looper time lets delayed main-thread work run before the
        // finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aScannedTerminalBindsOnThePosTabAndTheTabMustMatchTheTerminal() throws Exception {
        User u = login(newMerchant("13900139002", 2L));
        BindMachineActivity a = launch(BindMachineActivity.class, extras("number", 0));
        click(a, R.id.iv_edit_sn_scan);
        // The camera permission is granted before the scanner activity is taken from AppHost.next.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        MachineScanCodeActivity scan = (MachineScanCodeActivity) AppHost.next();
        // A 200×200 preview frame holding a QR code of the number. The scanner must decode it,
        // finish, and fill the bind screen's field with it.
        scan.onPreviewFrame(AppHost.qrFrame("SN20240002", 200), 200, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
        assertEquals("SN20240002", text(a, R.id.et_machine_sn));
        // a large POS is refused on the electronic tab, the same tab twice changes nothing
        click(a, R.id.ll_bind_machine_dq);
        click(a, R.id.tv_machine_bind_btn);
        waitFor(() -> "机具类型不符，请选择大POS".equals(toast()));
        click(a, R.id.ll_bind_machine_pos);
        click(a, R.id.ll_bind_machine_pos);
        click(a, R.id.tv_machine_bind_btn);
        waitFor(() -> "绑定成功".equals(toast()));
        assertEquals(u.id, machine("SN20240002").get("userId"));
        assertEquals("pages/personalTerminal/truepersonalTerminal", DCUniMPSDK.getInstance().getLastOpenedPath());

        // unknown, taken and already bound terminals; unbinding one that is not the user's
        BindMachineActivity b = launch(BindMachineActivity.class, extras("number", 0));
        // Each failing case types over the previous number on the same screen and waits for the
        // backend's message.
        bindFails(b, "SN0000", "机具不存在");
        bindFails(b, "SN20230001", "该机具已被其他商户绑定");
        click(b, R.id.ll_bind_machine_pos);
        // The lower-case number is expected to match the terminal bound above.
        bindFails(b, "sn20240002", "该机具已绑定");
        // A fresh screen has an empty field, so unbind with confirmation gives its toast at once.
        b = launch(BindMachineActivity.class, extras("number", 0));
        click(b, R.id.tv_machine_bind_unbind_btn);
        click(b, R.id.yes);
        assertEquals("请输入机具号", toast());
        // This number belongs to another merchant, so the unbind is refused.
        type(b, R.id.et_machine_sn, "SN20230001");
        click(b, R.id.tv_machine_bind_unbind_btn);
        click(b, R.id.yes);
        waitFor(() -> "未绑定该机具".equals(toast()));
        // a typed terminal of the user's is unbound without binding first
        b = launch(BindMachineActivity.class, extras("number", 0));
        type(b, R.id.et_machine_sn, "SN20240002");
        click(b, R.id.tv_machine_bind_unbind_btn);
        click(b, R.id.yes);
        waitFor(() -> "解绑成功".equals(toast()));
        assertNull(machine("SN20240002").get("userId"));
    }

    @Test
    public void fromTheMiniProgramTheTypeIsFixedAndTheBindIsReportedBack() {
        login(newMerchant("13900139003", 2L));
        // number is shown as the bound count. type and name fix the terminal type and hide the
        // type choice.
        Bundle extras = extras("number", 2);
        extras.putInt("type", 1);
        extras.putString("name", "大POS");
        BindMachineActivity a = launch(BindMachineActivity.class, extras);
        assertEquals(View.GONE, a.findViewById(R.id.ll_machine_bind_type).getVisibility());
        assertEquals("已绑定2台", text(a, R.id.tv_machine_bind_info));
        assertEquals("增加终端仅支持大POS", text(a, R.id.tv_machine_bind_title));
        type(a, R.id.et_machine_sn, "SN20240002");
        click(a, R.id.tv_machine_bind_btn);
        // Opened from the mini-program, a successful bind finishes the screen and sends
        // bind_result instead of opening a terminal page.
        waitFor(a::isFinishing);
        assertEquals("bind_result", DCUniMPSDK.getInstance().getLastEvent());
        assertNull(DCUniMPSDK.getInstance().getLastOpenedPath());
    }

    // ---- trade detail

    @Test
    public void tradeDetailRowsAndThePurchaseOrderButton() {
        login(merchant());
        DataHomeTradeDetailActivity a = detail(1);
        assertEquals("信用卡", text(a, R.id.tv_trade_type));
        assertEquals("1234.50元", text(a, R.id.tv_trade_amount));
        assertEquals("张三便利店", text(a, R.id.tv_trade_merchant_name));
        assertEquals("M440300000001", text(a, R.id.tv_trade_merchant_sn));
        // The seeded trade 1 is dated today, so the expected time is built from LocalDate.now().
        assertEquals(LocalDate.now() + " 09:12:30", text(a, R.id.tv_trade_time));
        assertEquals("000231", text(a, R.id.tv_trade_serialNo));
        assertEquals("000101", text(a, R.id.tv_trade_batchNO));
        assertEquals("412301000231", text(a, R.id.tv_trade_refNo));
        assertEquals("622588******4321", text(a, R.id.tv_trade_card));
        assertEquals("D0", text(a, R.id.tv_trade_settleType));
        assertEquals("3.00元/笔", text(a, R.id.tv_trade_d0));
        assertEquals(View.GONE, a.findViewById(R.id.fl_trade_sim_root).getVisibility());
        // 1234.50 minus 1224.09 is 10.41, which is the 3.00 per-trade fee plus 7.41 more.
        assertEquals("1224.09元", text(a, R.id.tv_trade_reach_money));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_trade_reach_money_root).getVisibility());
        // unsigned: the signature screen for this trade
        click(a, R.id.btn_purchase_order);
        Intent sign = waitStarted();
        assertEquals(SignatureVerticalActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(1, sign.getIntExtra("id", 0));
        // signed: the receipt picture
        DataHomeTradeDetailActivity signed = detail(5);
        click(signed, R.id.btn_purchase_order);
        Intent image = waitStarted();
        assertEquals(PurchaseOrderImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(host.backend.baseUrl() + "signs/5.png", image.getStringExtra("imageUrl"));
    }

    @Test
    public void scanTradesWaiversSimFeesAndMissingRows() {
        login(merchant());
        DataHomeTradeDetailActivity a = detail(2);
        assertEquals("微信扫码", text(a, R.id.tv_trade_type));
        assertEquals("T1", text(a, R.id.tv_trade_settleType));
        // A waived fee shows as text in the fee row, and the SIM fee row is shown for this trade.
        assertEquals("会员减免", text(a, R.id.tv_trade_d0));
        assertEquals("36.00元", text(a, R.id.tv_trade_sim));
        assertEquals("51.67元", text(a, R.id.tv_trade_reach_money));
        // A scan trade hides the batch, reference and card rows and the purchase order button.
        for (int id : new int[] {R.id.fl_trade_batchNO_root, R.id.fl_trade_refNo_root, R.id.fl_trade_card_root, R.id.btn_purchase_order}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        // no settlement type, no fee: both rows hidden
        DataHomeTradeDetailActivity none = detail(4);
        assertEquals("支付宝扫码", text(none, R.id.tv_trade_type));
        assertEquals(View.GONE, none.findViewById(R.id.fl_trade_settleType_root).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.fl_trade_d0_root).getVisibility());
        // another merchant's trade
        launch(DataHomeTradeDetailActivity.class, extras("id", 15));
        waitFor(() -> "交易不存在".equals(toast()));
    }

    // ---- unsigned trades

    @Test
    public void unsignedTradesPageRefreshAndDropASignedOne() throws Exception {
        login(merchant());
        // Adds trades 100–108, 200–208 days old and unsigned. With the seeded unsigned trades 1
        // and 3 this gives eleven.
        for (int i = 0; i < 9; i++) trade(100 + i, 200 + i, "");
        NoSignListActivity a = launch(NoSignListActivity.class, new Bundle());
        // The first page holds ten rows, newest first, starting with trades 1 and 3.
        waitFor(() -> rows(a).size() == 10);
        assertEquals(1, rows(a).get(0).getId());
        assertEquals(3, rows(a).get(1).getId());
        SmartRefreshLayout srl = a.findViewById(R.id.srl_no_sign_list);
        ((OnLoadMoreListener) listener(srl, "mLoadMoreListener")).onLoadMore(srl);
        waitFor(() -> rows(a).size() == 11);
        // Loading more adds the eleventh row, trade 108, the oldest at 208 days.
        assertEquals(108, rows(a).get(10).getId());
        ((OnRefreshListener) listener(srl, "mRefreshListener")).onRefresh(srl);
        // Refreshing goes back to the first page of ten rows.
        waitFor(() -> rows(a).size() == 10);

        RecyclerView list = a.findViewById(R.id.rv_no_sign_list);
        // Lets the RecyclerView lay out its rows, so getChildAt(0) exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("信用卡", ((TextView) list.getChildAt(0).findViewById(R.id.tv_no_sign_type)).getText().toString());
        assertEquals("1234.50元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_no_sign_amount)).getText().toString());
        list.getChildAt(0).performClick();
        Intent open = waitStarted();
        assertEquals(SignatureVerticalActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", 0));
        // Builds the signing screen from the intent the list started, so the list activity stays
        // alive to refresh.
        SignatureVerticalActivity sign = (SignatureVerticalActivity) Robolectric.buildActivity(SignatureVerticalActivity.class, open).setup().get();
        waitFor(() -> !text(sign, R.id.tv_trade_type).isEmpty());
        draw(sign.findViewById(R.id.sign_vertical_view));
        click(sign, R.id.tv_sign_confirm);
        // After signing, trade 1 drops out of the list. The refreshed first page again has ten
        // rows and starts with trade 3.
        waitFor(() -> "签名成功".equals(toast()) && rows(a).size() == 10 && rows(a).get(0).getId() == 3);
        assertTrue(sign.isFinishing());
        assertEquals("signs/1.png", trade(1).get("signImageUrl"));
        // The signatures table stores the drawn pad as Base64 PNG text.
        assertPng(signature(1));
    }

    // ---- signing

    @Test
    public void signVerticallyOrFullScreenAndRewrite() throws Exception {
        login(merchant());
        SignatureVerticalActivity a = launch(SignatureVerticalActivity.class, extras("id", 3));
        waitFor(() -> "借记卡".equals(text(a, R.id.tv_trade_type)));
        assertEquals("500.00元", text(a, R.id.tv_trade_amount));
        assertEquals("张三便利店", text(a, R.id.tv_merchant_name));
        assertEquals("M440300000001", text(a, R.id.tv_merchant_num));
        assertEquals("622202******0123", text(a, R.id.tv_card_num));
        // The signing screen shows the amount with one decimal here, while the full-screen pad
        // shows two.
        assertEquals("RMB 500.0", text(a, R.id.tv_money));
        assertEquals(View.GONE, a.findViewById(R.id.fl_ref_no_root).getVisibility());
        // 500.00 arrives as 497.50, a difference of 2.50.
        assertEquals("497.50元", text(a, R.id.tv_trade_reach_money));
        click(a, R.id.tv_sign_confirm);
        assertEquals("请先签名", toast());
        SignatureView pad = a.findViewById(R.id.sign_vertical_view);
        draw(pad);
        assertTrue(pad.getTouched());
        // Rewriting clears the pad, so confirming is refused again.
        click(a, R.id.tv_sign_re_write);
        click(a, R.id.tv_sign_confirm);
        assertEquals("请先签名", toast());

        click(a, R.id.ll_signature_full_btn);
        Intent full = waitStarted();
        assertEquals(SignatureLandscapeActivity.class.getName(), full.getComponent().getClassName());
        // Built from the started intent to check that the trade details are carried into the
        // landscape screen.
        SignatureLandscapeActivity l = (SignatureLandscapeActivity) Robolectric.buildActivity(SignatureLandscapeActivity.class, full).setup().get();
        assertEquals("张三便利店", text(l, R.id.tv_merchant_name));
        assertEquals(trade(3).get("payDateTime"), text(l, R.id.tv_pay_time));
        assertEquals("RMB 500.00", text(l, R.id.tv_pay_amount));
        assertEquals("622202******0123", text(l, R.id.tv_card_no));
        click(l, R.id.tv_sign_confirm);
        assertEquals("请先签名", toast());
        draw(l.findViewById(R.id.sign_vertical_view));
        click(l, R.id.tv_sign_confirm);
        waitFor(() -> "签名成功".equals(toast()));
        assertTrue(l.isFinishing());
        // A successful full-screen signature closes the landscape screen and the vertical screen
        // that opened it.
        assertTrue(a.isFinishing());
        assertEquals("signs/3.png", trade(3).get("signImageUrl"));
        assertPng(signature(3));

        // a trade signed already is refused
        SignatureVerticalActivity again = launch(SignatureVerticalActivity.class, extras("id", 5));
        waitFor(() -> !text(again, R.id.tv_trade_type).isEmpty());
        draw(again.findViewById(R.id.sign_vertical_view));
        click(again, R.id.tv_sign_confirm);
        waitFor(() -> "该交易已签名".equals(toast()));
        assertFalse(again.isFinishing());

        // a trade the server doesn't know opens no full-screen pad
        SignatureVerticalActivity unknown = launch(SignatureVerticalActivity.class, extras("id", 999));
        waitFor(() -> "交易不存在".equals(toast()));
        click(unknown, R.id.ll_signature_full_btn);
        // No trade was loaded, so the full-screen button starts nothing.
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    // ---- purchase order

    @Test
    public void purchaseOrderShowsTheReceiptWithTheSignatureAndSavesIt() throws Exception {
        login(merchant());
        Map<String, Object> sig = new LinkedHashMap<>();
        // A signature row put straight into the backend for trade 5. stroke(12) gives a 200×80
        // image.
        sig.put("tradeId", 5L);
        sig.put("image", stroke(12));
        synchronized (host.backend.state) {
            host.backend.state.table("signatures").add(sig);
        }
        PurchaseOrderActivity a = launch(PurchaseOrderActivity.class, extras("id", 5));
        waitFor(() -> !text(a, R.id.tv_merchant_name).isEmpty());
        assertEquals("M440300000001", text(a, R.id.tv_merchant_num));
        assertEquals("SN20230001", text(a, R.id.tv_terminal_num));
        assertEquals("银联商务", text(a, R.id.tv_acquirer));
        assertEquals("建设银行", text(a, R.id.tv_merchant_issuer));
        assertEquals("2027/01", text(a, R.id.tv_valid_time));
        assertEquals("信用卡", text(a, R.id.tv_trade_type));
        assertEquals("B20731", text(a, R.id.tv_authorize_code));
        assertEquals("000120", text(a, R.id.tv_voucher_num));
        assertEquals("RMB 3000.0", text(a, R.id.tv_money));
        assertEquals("本机权限张三", text(a, R.id.tv_auth_person));
        ImageView sign = a.findViewById(R.id.iv_sign);
        assertEquals(View.VISIBLE, sign.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_sign).getVisibility());
        // With a signature image, the picture row is shown and the text placeholder is hidden.
        assertNotNull(((BitmapDrawable) sign.getDrawable()).getBitmap());

        // The save needs storage permissions, which are granted before the toolbar click.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.toolbar_right);
        waitFor(() -> "保存成功".equals(toast()));
        // The saved album picture is taller than the signature view, so it holds more than the
        // signature alone.
        assertTrue(album().getHeight() > sign.getHeight());
        // a signature taller than its 90dp line keeps its width
        sig.put("image", stroke(150));
        PurchaseOrderActivity tall = launch(PurchaseOrderActivity.class, extras("id", 5));
        waitFor(() -> !text(tall, R.id.tv_merchant_name).isEmpty());
        // A positive width means an explicit pixel width, because MATCH_PARENT is -1 and
        // WRAP_CONTENT is -2.
        assertTrue(tall.findViewById(R.id.iv_sign).getLayoutParams().width > 0);

        // an unsigned receipt hides its empty rows and keeps the signature line
        PurchaseOrderActivity unsigned = launch(PurchaseOrderActivity.class, extras("id", 3));
        waitFor(() -> !text(unsigned, R.id.tv_merchant_name).isEmpty());
        for (int id : new int[] {R.id.rl_valid_time_root, R.id.rl_authorize_code_root, R.id.rl_refer_num_root}) {
            assertEquals(View.GONE, unsigned.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, unsigned.findViewById(R.id.tv_sign).getVisibility());
        // A 24-hour clock shows 15:40, not 03:40.
        assertTrue(text(unsigned, R.id.tv_date).endsWith(" 15:40:00")); // a 24-hour clock
        // a trade without a receipt
        launch(PurchaseOrderActivity.class, extras("id", 2));
        waitFor(() -> "该交易没有签购单".equals(toast()));
    }

    @Test
    public void theReceiptPictureLoadsAndSaves() throws Exception {
        login(merchant());
        PurchaseOrderImageActivity a = launch(PurchaseOrderImageActivity.class, extrasOf("imageUrl", host.backend.baseUrl() + "signs/5.png"));
        ImageView image = a.findViewById(R.id.iv_purchase_order_image);
        // Waits for the loaded bitmap to replace whatever drawable the view starts with.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(240, b.getWidth());
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.toolbar_right);
        waitFor(() -> "保存成功".equals(toast()));
        // The saved album picture keeps the loaded image's 240-pixel width.
        assertEquals(240, album().getWidth());
    }

    // ---- helpers

    /** The picture saved to the album (the only one). */
    private static Bitmap album() throws Exception {
        // Fails unless exactly one image is in MediaStore, then decodes that row's content.
        ContentResolver r = ApplicationProvider.<Application>getApplicationContext().getContentResolver();
        try (Cursor c = r.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Images.Media._ID}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            try (InputStream in = r.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)))) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * The seeded merchant, looked up by mobile number.
     */
    private User merchant() {
        return host.backend.state.userByMobile("13800138000");
    }

    private User newMerchant(String mobile, long type) {
        // Registers a new user with a fixed password hash, then sets the profile type and status
        // 2.
        User u = host.backend.state.register(mobile, "e99a18c428cb38d5f260853678922e03");
        u.profile.put("type", type);
        u.profile.put("status", 2L);
        return u;
    }

    /** The user logged in as the app keeps it. */
    private User login(User u) {
        // A Gson round trip turns the backend's user view into the app's UserEntity. The token
        // comes from the backend, so the app's requests are accepted as this user.
        Gson gson = new Gson();
        UserEntity.setUser(gson.fromJson(gson.toJson(u.view()), UserEntity.class));
        UserEntity.setToken(host.backend.state.newToken(u));
        return u;
    }

    private Map<String, Object> machine(String sn) {
        synchronized (host.backend.state) {
            // Linear scan under the state lock. A missing number fails the test with the number as
            // its message.
            for (Map<String, Object> m : host.backend.state.table("machines")) if (sn.equals(m.get("machineSn"))) return m;
        }
        throw new AssertionError(sn);
    }

    private Map<String, Object> trade(long id) {
        synchronized (host.backend.state) {
            // Ids are compared through Number because the stored value may be any numeric type.
            for (Map<String, Object> t : host.backend.state.table("trades")) if (((Number) t.get("id")).longValue() == id) return t;
        }
        throw new AssertionError(id);
    }

    /** Adds one of the merchant's trades, daysAgo old. */
    private void trade(long id, int daysAgo, String signImageUrl) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("userId", 1L);
        t.put("tradeType", 0L);
        t.put("deviceType", 0L);
        // For example, trade 100 gets amount 110.0 and a payDateTime of today minus 200 days at
        // 10:00:00.
        t.put("amount", 10.0 + id);
        t.put("payDateTime", LocalDate.now().minusDays(daysAgo) + " 10:00:00");
        t.put("cardNo", "622202******0123");
        t.put("settled", 1L);
        // The callers pass an empty string, which makes the trade unsigned.
        t.put("signImageUrl", signImageUrl);
        synchronized (host.backend.state) {
            host.backend.state.table("trades").add(t);
        }
    }

    private String signature(long tradeId) {
        synchronized (host.backend.state) {
            for (Map<String, Object> s : host.backend.state.table("signatures")) {
                if (((Number) s.get("tradeId")).longValue() == tradeId) return (String) s.get("image");
            }
        }
        throw new AssertionError(tradeId);
    }

    /** The Base64 text is a PNG with dark strokes on white. */
    private static void assertPng(String base64) throws Exception {
        // ImageIO.read returns null for bytes that are not a readable image, which assertNotNull
        // catches.
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        assertNotNull(img);
        boolean dark = false;
        for (int y = 0; y < img.getHeight() && !dark; y++) {
            // & 0xFF keeps the blue channel. A value below 64 counts as dark (white is 255), and
            // both loops stop at the first dark pixel.
            for (int x = 0; x < img.getWidth() && !dark; x++) dark = (img.getRGB(x, y) & 0xFF) < 64;
        }
        assertTrue(dark);
    }

    /** A Base64 PNG of a black stroke on white, as a signature pad gives. */
    private static String stroke(int thickness) throws Exception {
        // Height is thickness + 68, so stroke(12) is 200×80. The black band covers x 20–179 and y
        // 30 to 30 + thickness, leaving 38 white rows below it.
        BufferedImage img = new BufferedImage(200, thickness + 68, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, thickness + 68);
        g.setColor(Color.BLACK);
        g.fillRect(20, 30, 160, thickness);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private DataHomeTradeDetailActivity detail(int id) {
        DataHomeTradeDetailActivity a = launch(DataHomeTradeDetailActivity.class, extras("id", id));
        // Waits until the trade has loaded into the type row.
        waitFor(() -> !text(a, R.id.tv_trade_type).isEmpty());
        return a;
    }

    private void bindFails(BindMachineActivity a, String sn, String message) {
        type(a, R.id.et_machine_sn, sn);
        click(a, R.id.tv_machine_bind_btn);
        waitFor(() -> message.equals(toast()));
    }

    /** A finger stroke across the pad. */
    private static void draw(View pad) {
        // The pad must be laid out, or every touch would land at 0,0.
        assertTrue(pad.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        float w = pad.getWidth(), h = pad.getHeight();
        // Down at 20% of the width and mid-height. Ten moves step 6% right, alternating between
        // 30% and 70% height, so move 10 is at 80%. Up comes 120 ms after down.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.2f + 0.06f * i), h * (i % 2 == 0 ? 0.3f : 0.7f), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f, 0));
    }

    @SuppressWarnings("unchecked")
    private static List<NoSignBean> rows(NoSignListActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_no_sign_list);
        // A copy, so a later adapter change does not alter a list already taken.
        return new ArrayList<>(((BaseQuickAdapter<NoSignBean, ?>) list.getAdapter()).getData());
    }

    private static Object listener(SmartRefreshLayout srl, String name) {
        try {
            // getDeclaredField looks only at SmartRefreshLayout itself, so the field must be
            // declared there and not in a superclass.
            Field f = SmartRefreshLayout.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(srl);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Bundle extras(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }

    private static Bundle extrasOf(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    private static <T extends Activity> T launch(Class<T> type, Bundle extras) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), type).putExtras(extras);
        // setup runs the activity through resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent waitStarted() {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent. getNextStartedActivity removes it
        // from the queue, so it is read only once.
        waitFor(() -> (next[0] = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click in the same frame). */
    private static void click(Activity a, int id) {
        View v = a.getWindow().getDecorView().findViewById(id);
        assertNotNull("view " + id, v);
        v.performClick();
        // idle runs only tasks that are due now. Delayed tasks need idleFor, as in the unbind
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
