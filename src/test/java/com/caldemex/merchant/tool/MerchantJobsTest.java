/*
 * Drives the merchant screens end to end under Robolectric: onboarding, merchant info and store
 * renaming, merchant search, the region gate, credit-card certification and bank search. The
 * backend's state is seeded and inspected directly through host.backend.state. Each test logs in a
 * fresh account with login(), which registers the user there and copies its view into UserEntity.
 * The test then launches screens, types, clicks and idles the main looper, polling with
 * AppHost.waitFor for asynchronous replies. Camera shots go through the FrameCamera shadow, which
 * hands over a JPEG built by picture() from colours the backend's tables record, so OCR and face
 * checks see known images. Screens started for a result are built by hand from the started intent,
 * and their result is fed back with receiveResult.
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
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.model.entity.DYAddMerchantBankBean;
import com.caldemex.merchant.tool.mvp.ui.activity.CaptureActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.CreditCertificationActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantChoiceActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DYMerchantInfoActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.EditStoreNameActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.FaceIdentifyActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.KDBSearchBankActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MainActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MerchantAuditingActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MerchantSearchActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SplashActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.WorkAreaActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.User;

/** Merchant certification and merchant information jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MerchantJobsTest.FrameCamera.class)
public class MerchantJobsTest {
    /**
     * A JUnit rule created per test instance. Every helper reaches the backend's tables, users,
     * tokens and SMS codes through its backend.state.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * The identity number whose card sides and face are recorded in the idCardPictures and faces
     * tables. The happy path expects OCR to fill exactly this number into the form.
     */
    private static final String WANG = "440305199001011234";

    /** The camera device's stand-in: a picture taken is the frame the test holds up to it. */
    @Implements(Camera.class)
    public static class FrameCamera extends ShadowCamera {
        /**
         * Static so the shadow, which Robolectric instantiates, can read it. fromCamera and
         * faceCheck assign it just before tapping the shutter, and each assignment replaces the
         * previous test's bytes.
         */
        static byte[] frame;
        /**
         * The real Camera this shadow backs, handed to the callback as its camera argument.
         */
        @RealObject
        Camera real;

        /**
         * Ignores the shutter and raw callbacks and calls the JPEG callback synchronously, so the
         * screen's picture handler runs inside the click itself.
         */
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(frame, real);
        }
    }

    /** A new account logged in as the app keeps it, with these profile fields. */
    private User login(String mobile, Object... profile) {
        // Registers the mobile in backend state with a fixed password string; each test uses a
        // different mobile.
        User u = host.backend.state.register(mobile, "e99a18c428cb38d5f260853678922e03");
        // The profile varargs are read as key/value pairs, e.g. ("type", 1L, "status", 0L) stores
        // type=1 and status=0. An odd count overruns the array, and a non-String key fails the
        // cast.
        for (int i = 0; i < profile.length; i += 2) u.profile.put((String) profile[i], profile[i + 1]);
        Gson gson = new Gson();
        // The Gson round trip turns the backend's view map into the app's UserEntity, so the app's
        // stored user carries the same fields the backend exposes.
        UserEntity.setUser(gson.fromJson(gson.toJson(u.view()), UserEntity.class));
        // Stores a token minted by the backend state for u where the app keeps its token.
        UserEntity.setToken(host.backend.state.newToken(u));
        return u;
    }

    /** A small JPEG of one colour, as the stand-in's records know pictures (#RRGGBB). */
    private static File picture(String name, String colour) throws IOException {
        // Builds a 64×40 RGB image.
        BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        // Drops the leading '#' and parses the rest as hex, e.g. "#777777" gives 0x777777. A
        // colour written without '#' would lose its first digit.
        int rgb = Integer.parseInt(colour.substring(1), 16);
        // Every pixel gets the same value, so the whole picture is one colour.
        for (int y = 0; y < 40; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        // Written to the app's cache directory as name.jpg, so calling this twice with the same
        // name writes the same path.
        File f = new File(ApplicationProvider.<Application>getApplicationContext().getCacheDir(), name + ".jpg");
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /** The colour of the stand-in's record of this card's side. */
    private String card(String idCard, String side) {
        // Linear scan; the first row matching both the card number and the side wins.
        for (Map<String, Object> r : host.backend.state.table("idCardPictures")) {
            if (idCard.equals(r.get("idCard")) && side.equals(r.get("side"))) return (String) r.get("colour");
        }
        // Fails at setup when no record exists, e.g. a misspelt number or side, instead of
        // producing a picture nothing recognises.
        throw new AssertionError(idCard);
    }

    /**
     * Same lookup over the faces table, keyed by card number alone.
     */
    private String face(String idCard) {
        for (Map<String, Object> r : host.backend.state.table("faces")) if (idCard.equals(r.get("idCard"))) return (String) r.get("colour");
        throw new AssertionError(idCard);
    }

    /**
     * Grants the camera and storage permissions to the application itself. It must run before the
     * capture or album screens are opened.
     */
    private static void grantCamera() {
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs the splash screen until the system data (areas) is saved, as the app starts, then closes it. */
    private static void startApp() {
        // setup() takes the splash through create, start and resume.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls until the splash has saved the area list in SPUtils under this key. The tests that
        // open area pickers all call startApp first.
        waitFor(() -> !SPUtils.getInstance().getString("sp_sys_data_merchant_area").isEmpty());
        // Finishes the splash's lifecycle before the test's own screens start.
        splash.pause().stop().destroy();
    }

    private static <T extends Activity> T launch(Class<T> type) {
        // Uses an explicit intent naming the class, then setup() brings the screen to resumed
        // before it is returned.
        return Robolectric.buildActivity(type, new Intent(ApplicationProvider.getApplicationContext(), type)).setup().get();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as toasts, dialogs or
        // started screens, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        // Searches the whole window's view tree rather than only the content view.
        click(a.getWindow().getDecorView(), id);
    }

    /**
     * No looper idle here: text watchers and input filters still run synchronously inside setText,
     * which the store-name assertion after typing relies on.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the current text; the view must be a TextView (EditText included) or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric does not lay out on its own. Measuring and laying out at exactly 1080×1920 makes
     * the RecyclerView create holders for the visible rows, and findViewHolderForAdapterPosition
     * finds only those.
     */
    private static void clickRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // A negative position only lays the list out, so views inside its rows exist for later
        // lookups without any tap.
        if (position >= 0) rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The condition, after the main looper's clock moved on a little (for delayed messages). */
    private static boolean later(boolean condition) {
        // The condition is evaluated by the caller before this clock step. Under waitFor, a change
        // the 100 ms idle causes is therefore seen on the next poll, not this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return condition;
    }

    /** Waits out the screens' repeated-tap guard (half a second of wall time, same view). */
    private static void pastClickGuard() {
        try {
            // 600 ms leaves a 100 ms margin over the half-second window; wall time is used because
            // the guard does not follow the looper clock.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest screen of this type the app started (earlier system intents skipped). */
    private static Intent opened(Class<?> type) {
        // Each pass consumes one started intent. Intents without a component, or naming another
        // class, are discarded until the wanted one turns up.
        Intent next;
        do {
            next = started();
            // The assertion fails once the queue runs dry without a match.
            assertNotNull(type.getSimpleName() + " not started", next);
        } while (next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName()));
        return next;
    }

    private static Intent started() {
        // Removes and returns the oldest started intent, or null once none remain.
        return shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
    }

    /** Taps row position of a picker list once its rows are loaded; the picker then closes. */
    private static void pick(Activity picker, int position) {
        // The bank, branch and business-range pickers all show their rows in a list with this id.
        RecyclerView rv = picker.findViewById(R.id.rv_bank_list);
        // Waits until the row count exceeds position, i.e. the index is valid, before laying out
        // and tapping.
        waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > position);
        clickRow(rv, position);
        // A tap on a row must finish the picker within the click and its looper idle.
        assertTrue(picker.isFinishing());
    }

    /** Picks file from the album for the photo slot whose view is tapped. */
    private static void fromAlbum(Activity form, int slot, File file) {
        // Tapping the slot opens the photo source chooser; the album entry then starts a pick for
        // result.
        click(form, slot);
        click(form, R.id.select_photo_tv);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The album route must start an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Takes the picture for the photo slot with the card camera, holding frame up to it. */
    private static void fromCamera(Activity form, int slot, File frame) throws IOException {
        // Same chooser as fromAlbum, but the take-photo entry, which starts the capture screen for
        // result.
        click(form, slot);
        click(form, R.id.take_photo_tv);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        SurfaceView surface = capture.findViewById(R.id.camera_surfaceView);
        // Called by hand so the capture screen runs its surface-ready setup before the shutter is
        // tapped.
        capture.surfaceCreated(surface.getHolder());
        // Must be set before the click, because the shadow delivers the frame synchronously from
        // takePicture.
        FrameCamera.frame = Files.readAllBytes(frame.toPath());
        click(capture, R.id.btn_take_picture);
        // later() steps the looper clock so delayed work posted after the shot can finish the
        // screen.
        waitFor(() -> later(capture.isFinishing()));
        // Copies the capture screen's own result code and intent back to the form, as the
        // framework would on return.
        shadowOf(form).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** The face check screen as the form opens it, shown the face in frame; left when done. */
    private static void faceCheck(Activity form, File frame) throws IOException {
        // The form starts the face check with a plain start, so opened() digs its intent out of
        // the started queue.
        click(form, R.id.ll_dy_add_merchant_verify);
        ActivityController<FaceIdentifyActivity> screen = Robolectric.buildActivity(FaceIdentifyActivity.class, opened(FaceIdentifyActivity.class)).setup();
        FaceIdentifyActivity face = screen.get();
        // The surface callback is invoked directly so the screen prepares its camera path.
        face.surfaceCreated(((SurfaceView) face.findViewById(R.id.camera_surfaceView)).getHolder());
        FrameCamera.frame = Files.readAllBytes(frame.toPath());
        click(face, R.id.tv_dialog_face_identify_confirm);
        // Two endings: the screen finishes on acceptance, or its button shows the retry label on
        // refusal.
        waitFor(() -> later(face.isFinishing() || "请重新识别".equals(text(face, R.id.tv_face_identify_btn))));
        // On refusal the back view is tapped to leave the screen.
        if (!face.isFinishing()) click(face, R.id.imgv_back);
        // The controller is taken through destroy whichever way the check ended.
        screen.pause().stop().destroy();
    }

    @Test
    public void onboardsMicroMerchantFromChoiceThroughOcrFaceCheckAndCode() throws IOException {
        // The area pickers below read the list the splash saves.
        startApp();
        // status 0 before submit; the backend sets it to 1 on a successful submit, as asserted at
        // the end.
        User u = login("13900000001", "type", 1L, "status", 0L, "regionName", "广东省深圳市南山区");
        grantCamera();
        Activity choice = launch(DYAddMerchantChoiceActivity.class);
        click(choice, R.id.ll_dy_add_merchant_choice_little);
        // The form opened by the tap on the small-merchant entry.
        Activity form = AppHost.next();
        assertTrue(form instanceof DYAddMerchantActivity);

        // Front by camera and back by album, so both input routes feed OCR; the colours come from
        // the records for WANG's card.
        fromCamera(form, R.id.iv_dy_add_merchant_id_card_front, picture("front", card(WANG, "front")));
        fromAlbum(form, R.id.iv_dy_add_merchant_id_card_back, picture("back", card(WANG, "back")));
        // OCR fills the number asynchronously; the name, expiry and basics section are set by the
        // same reply.
        waitFor(() -> text(form, R.id.et_dy_add_merchant_id_card).equals(WANG));
        assertEquals("王小明", text(form, R.id.et_dy_add_merchant_name));
        assertEquals("2035-06-01", text(form, R.id.tv_dy_add_merchant_id_card_time));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_page_basics_info).getVisibility());

        fromAlbum(form, R.id.iv_dy_add_merchant_id_card_hand, picture("hand", "#777777"));
        // Three uploads are expected in the images table: front, back and the hand-held picture.
        waitFor(() -> host.backend.state.table("images").size() == 3);
        click(form, R.id.ll_dy_add_merchant_id_card_time);
        // Choosing long-term validity replaces the OCR expiry; the submitted cerExpDate asserted
        // at the end is the fixed value the app sends for it.
        click(form, R.id.tv_time_pickerview_long);
        assertEquals("长期有效", text(form, R.id.tv_dy_add_merchant_id_card_time));

        click(form, R.id.ll_dy_add_merchant_merchant_area);
        // Submitting without scrolling keeps the picker's first option.
        click(form, R.id.tv_common_pickerview_submit);
        assertEquals("广东省深圳市", text(form, R.id.tv_dy_add_merchant_merchant_area));
        click(form, R.id.ll_dy_add_merchant_area);
        click(form, R.id.tv_common_pickerview_submit);
        assertEquals("广东省深圳市", text(form, R.id.tv_dy_add_merchant_area));
        click(form, R.id.ll_dy_add_merchant_bank);
        // The first bank is picked, then the second branch of that bank, whose id is checked in
        // the saved row.
        pick(AppHost.next(), 0);
        assertEquals("中国工商银行", text(form, R.id.tv_dy_add_merchant_bank));
        click(form, R.id.ll_dy_add_merchant_branch);
        pick(AppHost.next(), 1);
        assertEquals("中国工商银行深圳福田支行", text(form, R.id.tv_dy_add_merchant_branch));
        click(form, R.id.ll_page_basics_range);
        pick(AppHost.next(), 0);
        assertFalse(text(form, R.id.tv_page_basics_range).isEmpty());

        type(form, R.id.et_dy_add_merchant_card_num, "6222021234567890123");
        click(form, R.id.btn_send_code);
        // After a successful send the button shows a countdown ending in "s".
        waitFor(() -> text(form, R.id.btn_send_code).endsWith("s"));
        // The backend keeps sent codes keyed by mobile plus "/merchant".
        String code = host.backend.state.smsCodes.get(u.mobile + "/merchant");
        type(form, R.id.et_phone_code, code);
        // Everything is filled except the face check, so submit is refused on the client.
        click(form, R.id.btn_dy_add_merchant);
        assertEquals("还未完成身份认证", toast());

        faceCheck(form, picture("face", face(WANG)));
        assertEquals("已完成身份认证", text(form, R.id.tv_dy_add_merchant_verify));
        click(form, R.id.btn_dy_add_merchant);
        // Waits for the form to finish after a successful submit.
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        // The choice screen closes along with the form.
        assertTrue(choice.isFinishing());
        assertEquals(1L, u.profile.get("status"));
        // The new row is read at index 1, so the table is expected to hold exactly one row before
        // this submit.
        Map<String, Object> row = host.backend.state.table("merchants").get(1);
        assertEquals(u.id, row.get("userId"));
        assertEquals("12", row.get("bankBranchId"));
        assertEquals("2099-12-31", row.get("cerExpDate"));
    }

    @Test
    public void onboardingRefusesBadReadsFacesCodesAndMissingSteps() throws IOException {
        // The following clicks check the form's preconditions in order: area before branch, bank
        // before branch, card pictures before sending a code, code before submit.
        startApp();
        login("13900000002", "type", 1L, "status", 0L, "regionName", "广东省深圳市南山区");
        grantCamera();
        Activity form = launch(DYAddMerchantActivity.class);
        click(form, R.id.ll_dy_add_merchant_branch);
        assertEquals("请先选择结算银行所属地区", toast());
        click(form, R.id.ll_dy_add_merchant_area);
        click(form, R.id.tv_common_pickerview_submit);
        click(form, R.id.ll_dy_add_merchant_branch);
        assertEquals("请先选择结算所属银行", toast());
        click(form, R.id.btn_send_code);
        assertEquals("请先上传身份证", toast());
        click(form, R.id.btn_dy_add_merchant);
        assertEquals("请先填写验证码", toast());

        // a card read with unreadable dates keeps its pair, so retaking one side resends it with the
        // other card's side: refused, and both sides must be given again
        String chen = "440106198808080019";
        // The first card's dates fail to read, yet its front and back stay paired in the form.
        fromAlbum(form, R.id.iv_dy_add_merchant_id_card_front, picture("f1", card(chen, "front")));
        fromAlbum(form, R.id.iv_dy_add_merchant_id_card_back, picture("b1", card(chen, "back")));
        waitFor(() -> "日期识别失败".equals(toast()));
        // Retaking only the front pairs WANG's front with the first card's back, which is refused.
        fromAlbum(form, R.id.iv_dy_add_merchant_id_card_front, picture("f2", card(WANG, "front")));
        waitFor(() -> "身份证正反面不是同一张证件".equals(toast()));
        // After the mismatch the basics section is hidden again.
        assertEquals(View.GONE, form.findViewById(R.id.ll_page_basics_info).getVisibility());
        // Both sides are given anew, back first, and OCR then fills WANG's number.
        fromAlbum(form, R.id.iv_dy_add_merchant_id_card_back, picture("b2", card(WANG, "back")));
        fromAlbum(form, R.id.iv_dy_add_merchant_id_card_front, picture("f3", card(WANG, "front")));
        waitFor(() -> text(form, R.id.et_dy_add_merchant_id_card).equals(WANG));

        click(form, R.id.btn_send_code);
        // Sending a code needs the settlement card number first.
        assertEquals("请先填写商户结算卡号", toast());
        click(form, R.id.ll_dy_add_merchant_merchant_area);
        click(form, R.id.tv_common_pickerview_submit);
        type(form, R.id.et_dy_add_merchant_card_num, "6222021234567890123");
        // Differs from the uploaded card in the last digit only, and is refused before any
        // request.
        type(form, R.id.et_dy_add_merchant_id_card, "440305199001011235");
        // A wrong code, kept so the final submit fails at the backend's code check.
        type(form, R.id.et_phone_code, "000000");
        click(form, R.id.btn_dy_add_merchant);
        assertEquals("请输入与上传证件相同的身份证号", toast());
        type(form, R.id.et_dy_add_merchant_id_card, WANG);

        // a face the recogniser doesn't know as a holder's is refused on the spot; another holder's
        // face passes there, but the merchant's submit is refused
        faceCheck(form, picture("stranger", face("320102199912120035")));
        assertEquals("人脸与身份证信息不符", toast());
        faceCheck(form, picture("li", face("110105196502020026")));
        // Submit is refused by the backend after the other holder's face passes on screen.
        click(form, R.id.btn_dy_add_merchant);
        waitFor(() -> "请先完成人脸识别".equals(toast()));
        // Uploading the front again clears the verified state.
        fromAlbum(form, R.id.iv_dy_add_merchant_id_card_front, picture("f4", card(WANG, "front")));
        assertEquals("还未完成身份认证", text(form, R.id.tv_dy_add_merchant_verify));
        faceCheck(form, picture("wang", face(WANG)));
        click(form, R.id.btn_dy_add_merchant);
        // With the right card and face, the only remaining fault is the code, so the form stays
        // open.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void merchantInfoShowsTheMerchantAndItsSimsAndRenamesTheStore() {
        // status 2 marks an approved merchant. storeName in the profile differs from the merchant
        // row's name, and each screen shows its own source.
        User u = login("13900000003", "type", 1L, "status", 2L, "realname", "王小明", "idCard", WANG,
                "storeName", "小明杂货", "fullName", "广东省深圳市南山区", "regionName", "广东省深圳市南山区");
        // Mutable copy of the merchant row that the info screen loads.
        host.backend.state.table("merchants").add(new java.util.HashMap<>(Map.of("userId", u.id, "name", "小明杂货铺",
                "sn", "M440300000009", "createTime", "2024-01-02 10:00:00", "firstTradeTime", "2024-01-03 08:30:00")));
        host.backend.state.table("simLogs").add(Map.of("userId", u.id, "machineSn", "SN9", "machineProductType", "电签",
                "simAmount", "36", "chargeTime", "2024-02-01", "nextChargeTime", "2025-02-01"));
        Activity info = launch(DYMerchantInfoActivity.class);
        RecyclerView rv = info.findViewById(R.id.rv_dy_merchant_info);
        waitFor(() -> rv.getAdapter() != null);
        // Layout only, so views inside the list exist before they are looked up by id from the
        // activity.
        clickRow(rv, -1);
        assertEquals("王小明", text(info, R.id.tv_dy_merchant_info_name));
        assertEquals("小明杂货铺", text(info, R.id.tv_dy_merchant_info_shop_name));
        assertEquals("M440300000009", text(info, R.id.tv_dy_merchant_info_sn));
        assertEquals("广东省深圳市南山区", text(info, R.id.tv_dy_merchant_info_area));
        assertEquals("SN9", text(info, R.id.tv_dy_merchant_info_machine_sn));

        click(info, R.id.cl_dy_merchant_info_store_name_root);
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        // The editor is built from the intent the info screen started for result.
        Activity editor = Robolectric.buildActivity(EditStoreNameActivity.class, edit.intent).setup().get();
        // The editor starts from the profile's storeName, not the merchant row's name.
        assertEquals("小明杂货", text(editor, R.id.cet_edit_store_name));
        // An empty name is refused on the client.
        type(editor, R.id.cet_edit_store_name, "");
        click(editor, R.id.tv_edit_store_name_confirm);
        assertEquals("请输入店铺名称", toast());
        type(editor, R.id.cet_edit_store_name, "新店-名 A1");
        // The input filter drops the hyphen and the space: "新店-名 A1" becomes "新店名A1".
        assertEquals("新店名A1", text(editor, R.id.cet_edit_store_name));
        // Without this wait, a second tap on the same confirm view inside the guard window would
        // be ignored.
        pastClickGuard();
        click(editor, R.id.tv_edit_store_name_confirm);
        waitFor(editor::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("新店名A1", u.profile.get("storeName"));
        // Hands the editor's result back to the info screen, which updates its store-name row from
        // it.
        shadowOf(info).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("新店名A1", text(info, R.id.tv_dy_merchant_info_store_name));
        assertEquals("新店名A1", UserEntity.getUser().getStoreName());
    }

    @Test
    public void merchantSearchAnswersTheStatusInItsColour() {
        // The second login replaces the app's current user; the search looks up any merchant by
        // name and number.
        User u = login("13900000004", "type", 1L, "status", 2L, "realname", "王小明", "idCard", WANG, "regionName", "x");
        login("13900000005", "type", 1L, "status", 1L, "realname", "李秀英", "idCard", "110105196502020026", "regionName", "x");
        Activity search = launch(MerchantSearchActivity.class);
        click(search, R.id.tv_merchant_search);
        assertEquals("请输入完整信息查询", toast());
        type(search, R.id.et_merchant_search_name, "王小明");
        // Seventeen digits, one short of a full number, so the format check refuses it.
        type(search, R.id.et_merchant_search_card, "44030519900101123");
        click(search, R.id.tv_merchant_search);
        assertEquals("身份证号输入有误，请重新输入", toast());

        type(search, R.id.et_merchant_search_card, WANG);
        click(search, R.id.tv_merchant_search);
        TextView status = search.findViewById(R.id.tv_merchant_search_empty_tip);
        // An approved merchant (status 2) is shown in the theme colour, while status 1 is shown in
        // red.
        waitFor(() -> status.getText().toString().equals("商户已开通"));
        assertEquals(search.getColor(R.color.public_theme_color), status.getCurrentTextColor());
        type(search, R.id.et_merchant_search_name, "李秀英");
        type(search, R.id.et_merchant_search_card, "110105196502020026");
        click(search, R.id.tv_merchant_search);
        waitFor(() -> status.getText().toString().equals("商户资料审核中"));
        assertEquals(Color.RED, status.getCurrentTextColor());
        // The name no longer matches the number, so nothing is found.
        type(search, R.id.et_merchant_search_name, "李四");
        click(search, R.id.tv_merchant_search);
        waitFor(() -> "未查询到该商户信息".equals(toast()));
        // Searching leaves the first account's status unchanged.
        assertEquals(2L, u.profile.get("status"));
    }

    @Test
    public void theGatesSendAMerchantUnderReviewToTheAuditingPage() {
        // status 1 means under review, which should route the mine tab's merchant entry to the
        // auditing page.
        login("13900000006", "type", 1L, "status", 1L, "regionName", "广东省深圳市南山区");
        Activity main = launch(MainActivity.class);
        click(main, R.id.fl_tab_mine);
        // Drains the screens the main screen started on its own, so the next started() is the one
        // from the merchant tap.
        while (started() != null) {
            // the screens the main screen opened by itself
        }
        click(main, R.id.fl_mine_merchant);
        Intent opened = started();
        assertEquals(MerchantAuditingActivity.class.getName(), opened.getComponent().getClassName());
        Activity auditing = Robolectric.buildActivity(MerchantAuditingActivity.class, opened).setup().get();
        assertEquals("商户认证", auditing.getTitle().toString());
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        // Exactly one view in the auditing page carries the under-review text.
        auditing.getWindow().getDecorView().findViewsWithText(shown, "商户认证审核中", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void answer49OpensTheWorkAreaOnceAndTheRegionIsSaved() {
        ((List<Object>) host.backend.state.table("regions").get(0).get("children")).add(Map.of("id", 441900L, "name", "东莞市"));
        startApp();
        User u = login("13900000007", "type", 1L, "status", 2L);
        // This account has no regionName, so the info screen asks for a region first.
        launch(DYMerchantInfoActivity.class);
        waitFor(() -> "请先选择所属地区".equals(toast()));
        // The region screen is started exactly once, as the following assertNull checks.
        Intent opened = started();
        assertEquals(WorkAreaActivity.class.getName(), opened.getComponent().getClassName());
        assertNull(started());
        WorkAreaActivity area = Robolectric.buildActivity(WorkAreaActivity.class, opened).setup().get();
        // With no region saved, the label has nothing after the colon.
        assertEquals("当前所属地区：", text(area, R.id.tv_mine_always_address));
        click(area, R.id.tv_work_area_confirm);
        // Confirming before choosing is refused.
        assertEquals("请先选择所属地区", toast());
        // The picker is built asynchronously, so its field is polled until set.
        waitFor(() -> area.pickerView != null);
        // a city without districts
        ((com.bigkoo.pickerview.view.OptionsPickerView<?>) area.pickerView).setSelectOptions(0, 2);
        // Province 0, city 2 selects the added city, which has no districts, so the text is
        // province plus city only.
        click(area, R.id.fl_work_area);
        click(area, R.id.tv_common_pickerview_submit);
        assertEquals("广东省东莞市", text(area, R.id.tv_work_area));
        ((com.bigkoo.pickerview.view.OptionsPickerView<?>) area.pickerView).setSelectOptions(0, 0);
        pastClickGuard();
        click(area, R.id.fl_work_area);
        click(area, R.id.tv_common_pickerview_submit);
        assertEquals("广东省深圳市福田区", text(area, R.id.tv_work_area));
        pastClickGuard();
        click(area, R.id.tv_work_area_confirm);
        // The confirm dialog shows the three parts separated by spaces.
        assertEquals("广东省 深圳市 福田区", text(area, R.id.tv_content));
        click(area, R.id.yes);
        waitFor(area::isFinishing);
        assertEquals("变更成功", toast());
        assertEquals("广东省深圳市福田区", u.profile.get("regionName"));
        // Both the profile's regionName and the view's fullName follow the change.
        assertEquals("广东省深圳市福田区", u.view().get("fullName"));
    }

    @Test
    public void creditCertificationForSelfAndOthersWithThePagedRecords() {
        User u = login("13900000008", "type", 1L, "status", 2L, "realname", "王小明", "idCard", WANG, "regionName", "x");
        // Eleven rows with ids 1 to 11, card numbers ending 10 to 20, and creation times rising
        // with i.
        for (int i = 0; i < 11; i++) {
            host.backend.state.table("certifications").add(new java.util.HashMap<>(Map.of("id", (long) i + 1, "userId", u.id,
                    "cardholder", "王小明", "cardNo", "62258800000000" + (10 + i), "createTime", "2024-03-" + (10 + i) + " 09:00:00")));
        }
        Activity credit = launch(CreditCertificationActivity.class);
        RecyclerView rv = credit.findViewById(R.id.rv_credit_certification);
        BaseQuickAdapter<?, ?> records = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds ten rows.
        waitFor(() -> records.getData().size() == 10);
        clickRow(rv, -1);
        // The top row carries the latest creation time (i = 10), so records are listed newest
        // first.
        assertEquals("2024-03-20 09:00:00", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_item_credit_certification_time)).getText().toString());
        // Triggers the load-more module directly; the second page brings the one remaining row.
        records.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> records.getData().size() == 11);

        // For oneself the name field is locked.
        assertFalse(credit.findViewById(R.id.et_credit_certification_name).isEnabled());
        // Ends in "10", matching the row seeded with i = 0, so the backend answers that the card
        // is already certified.
        type(credit, R.id.et_credit_certification_credit_card, "6225880000000010");
        // Ten digits, refused on the client before any request.
        type(credit, R.id.et_credit_certification_mobile, "1380013800");
        click(credit, R.id.btn_credit_certification_confirm);
        assertEquals("手机号位数不正确", toast());
        type(credit, R.id.et_credit_certification_mobile, "13800138000");
        click(credit, R.id.btn_credit_certification_confirm);
        waitFor(() -> "该卡已认证".equals(toast()));
        // A card not yet seeded succeeds, and the screen closes.
        type(credit, R.id.et_credit_certification_credit_card, "6225880000009999");
        click(credit, R.id.btn_credit_certification_confirm);
        waitFor(credit::isFinishing);
        assertEquals("认证成功", toast());

        Activity other = launch(CreditCertificationActivity.class);
        // Switching to certify someone else empties the name and relabels the card field for
        // magnetic-stripe cards.
        click(other, R.id.tv_credit_certification_other);
        assertEquals("", text(other, R.id.et_credit_certification_name));
        assertEquals("磁条卡卡号", text(other, R.id.tv_credit_certification_credit_card));
        click(other, R.id.btn_credit_certification_confirm);
        assertEquals("您还有信息未填完", toast());
        type(other, R.id.et_credit_certification_name, "李秀英");
        // A 14-digit number, refused by the format check.
        type(other, R.id.et_credit_certification_id_card, "11010519650202");
        type(other, R.id.et_credit_certification_credit_card, "6217000000001234");
        type(other, R.id.et_credit_certification_mobile, "13900000000");
        click(other, R.id.btn_credit_certification_confirm);
        waitFor(() -> "身份证号格式不正确".equals(toast()));
        type(other, R.id.et_credit_certification_id_card, "110105196502020026");
        click(other, R.id.btn_credit_certification_confirm);
        waitFor(other::isFinishing);
        // The eleven seeded rows come first, so the two new certifications are at indexes 11 and
        // 12.
        List<Map<String, Object>> rows = host.backend.state.table("certifications");
        assertEquals("王小明", rows.get(11).get("cardholder"));
        assertEquals("李秀英", rows.get(12).get("cardholder"));
        assertEquals("stripe", rows.get(12).get("kind"));
    }

    /**
     * Set by onBankPicked when the search screen posts the tapped bank.
     */
    private DYAddMerchantBankBean picked;

    /**
     * Receives only events posted under this tag, and only while this test object is registered
     * with EventBus.
     */
    @Subscriber(tag = "bank_list_click_id_dy_bank")
    public void onBankPicked(DYAddMerchantBankBean bank) {
        picked = bank;
    }

    @Test
    public void bankSearchPagesAndPostsTheTappedBank() throws ReflectiveOperationException {
        login("13900000009", "type", 1L, "status", 0L, "regionName", "x");
        // Twenty extra banks are added; the list reaches 24 after one more page, so four further
        // rows lie beyond the first page.
        for (int i = 0; i < 20; i++) host.backend.state.table("banks").add(Map.of("id", 100L + i, "name", "城市商业银行" + i));
        KDBSearchBankActivity search = launch(KDBSearchBankActivity.class);
        RecyclerView rv = search.findViewById(R.id.rv_bank_list);
        BaseQuickAdapter<?, ?> banks = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> banks.getData().size() == 20);
        SmartRefreshLayout srl = search.findViewById(R.id.srl_bank_list);
        // Reads the layout's private listener by reflection to trigger loading more as a pull-up
        // gesture would.
        Field pull = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener"); // the pull-up gesture's listener
        pull.setAccessible(true);
        ((OnLoadMoreListener) pull.get(srl)).onLoadMore(srl);
        waitFor(() -> banks.getData().size() == 24);
        EditText key = search.findViewById(R.id.et_key);
        key.setText("招商");
        // The search IME action runs the query for the typed key, leaving one match.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> banks.getData().size() == 1);
        // Registered before the tap, so the bean posted on the tap lands in picked.
        EventBus.getDefault().register(this);
        clickRow(rv, 0);
        assertTrue(search.isFinishing());
        assertEquals("招商银行", picked.getBankName());
        // The matching bank has id 3 in the backend's existing rows, not one of the added 100–119.
        assertEquals(3, picked.getId());
        EventBus.getDefault().unregister(this);
    }
}
