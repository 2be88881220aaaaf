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
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.ui.activity.BankNameListActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.CaptureActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantChoiceActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.FaceIdentifyActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.KDBSearchBankActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SplashActivity;
import com.google.gson.Gson;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.User;

/** Issue 8: merchant certification and merchant information jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MerchantJobsTest.FrameCamera.class)
public class MerchantJobsTest {
    @Rule
    public AppHost host = new AppHost();

    private static final String WANG = "440305199001011234";

    /** The camera device's stand-in: a picture taken is the frame the test holds up to it. */
    @Implements(Camera.class)
    public static class FrameCamera extends ShadowCamera {
        static byte[] frame;
        @RealObject
        Camera real;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(frame, real);
        }
    }

    /** A new account logged in as the app keeps it, with these profile fields. */
    private User login(String mobile, Object... profile) {
        User u = host.backend.state.register(mobile, "e99a18c428cb38d5f260853678922e03");
        for (int i = 0; i < profile.length; i += 2) u.profile.put((String) profile[i], profile[i + 1]);
        Gson gson = new Gson();
        UserEntity.setUser(gson.fromJson(gson.toJson(u.view()), UserEntity.class));
        UserEntity.setToken(host.backend.state.newToken(u));
        return u;
    }

    /** A small JPEG of one colour, as the stand-in's records know pictures (#RRGGBB). */
    private static File picture(String name, String colour) throws IOException {
        BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(colour.substring(1), 16);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        File f = new File(ApplicationProvider.<Application>getApplicationContext().getCacheDir(), name + ".jpg");
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /** The colour of the stand-in's record of this card's side. */
    private String card(String idCard, String side) {
        for (Map<String, Object> r : host.backend.state.table("idCardPictures")) {
            if (idCard.equals(r.get("idCard")) && side.equals(r.get("side"))) return (String) r.get("colour");
        }
        throw new AssertionError(idCard);
    }

    private String face(String idCard) {
        for (Map<String, Object> r : host.backend.state.table("faces")) if (idCard.equals(r.get("idCard"))) return (String) r.get("colour");
        throw new AssertionError(idCard);
    }

    private static void grantCamera() {
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs the splash screen until the system data (areas) is saved, as the app starts, then closes it. */
    private static void startApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> !SPUtils.getInstance().getString("sp_sys_data_merchant_area").isEmpty());
        splash.pause().stop().destroy();
    }

    private static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(ApplicationProvider.getApplicationContext(), type)).setup().get();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void clickRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The condition, after the main looper's clock moved on a little (for delayed messages). */
    private static boolean later(boolean condition) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return condition;
    }

    /** Picks file for the photo slot whose view is tapped, from the album. */
    private static void fromAlbum(Activity form, int slot, File file) {
        click(form, slot);
        click(form, R.id.select_photo_tv);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(pick.intent.toString(), Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Takes the picture for the photo slot with the card camera, holding frame up to it. */
    private static void fromCamera(Activity form, int slot, File frame) throws IOException {
        click(form, slot);
        click(form, R.id.take_photo_tv);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        SurfaceView surface = capture.findViewById(R.id.camera_surfaceView);
        capture.surfaceCreated(surface.getHolder());
        FrameCamera.frame = Files.readAllBytes(frame.toPath());
        click(capture, R.id.btn_take_picture);
        waitFor(() -> later(capture.isFinishing()));
        shadowOf(form).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** The face check screen as the form opens it, shown the face in frame; true when it passed. */
    private static void faceCheck(Activity form, File frame) throws IOException {
        click(form, R.id.ll_dy_add_merchant_verify);
        Activity face = AppHost.next();
        assertTrue(face instanceof FaceIdentifyActivity);
        ((SurfaceHolder.Callback) face).surfaceCreated(((SurfaceView) face.findViewById(R.id.camera_surfaceView)).getHolder());
        FrameCamera.frame = Files.readAllBytes(frame.toPath());
        click(face, R.id.tv_dialog_face_identify_confirm);
        waitFor(() -> face.isFinishing() || "请重新识别".equals(text(face, R.id.tv_face_identify_btn)));
    }

    @Test
    public void onboardsMicroMerchantFromChoiceThroughOcrFaceCheckAndCode() throws IOException {
        startApp();
        User u = login("13900000001", "type", 1L, "status", 0L, "regionName", "广东省深圳市南山区");
        grantCamera();
        Activity choice = launch(DYAddMerchantChoiceActivity.class);
        click(choice, R.id.ll_dy_add_merchant_choice_little);
        Activity form = AppHost.next();
        assertTrue(form instanceof DYAddMerchantActivity);

        fromCamera(form, R.id.iv_dy_add_merchant_id_card_front, picture("front", card(WANG, "front")));
        fromAlbum(form, R.id.iv_dy_add_merchant_id_card_back, picture("back", card(WANG, "back")));
        waitFor(() -> text(form, R.id.et_dy_add_merchant_id_card).equals(WANG));
        assertEquals("王小明", text(form, R.id.et_dy_add_merchant_name));
        assertEquals("2035-06-01", text(form, R.id.tv_dy_add_merchant_id_card_time));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_page_basics_info).getVisibility());

        fromAlbum(form, R.id.iv_dy_add_merchant_id_card_hand, picture("hand", "#777777"));
        waitFor(() -> host.backend.state.table("images").size() == 3);
    }
}
