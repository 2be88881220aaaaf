package com.caldemex.merchant.tool;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.ui.activity.LoginActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.UpdateActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/** The backend stand-in for one test, with the app pointed at it, and helpers to drive the screens. */
public class AppHost extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws Exception {
        // ButterKnife's debounce flag is static: a click whose re-enabling was still queued when the
        // last test ended would leave every later ButterKnife click ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        backend = Backend.start();
        // the app's settings (SPUtils), its user and these flags are static: they outlive a test's application
        SPUtils.getInstance().clear();
        UserEntity.clearUserData();
        UpdateActivity.sRunning = false;
        LoginActivity.loginAlive = false;
        UserEntity.setAppDomain(backend.baseUrl());
    }

    @Override
    protected void after() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (requests run on real threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, created and resumed. */
    public static Activity next() {
        Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** An NV21 camera preview frame (size x size) showing a QR code of text. */
    public static byte[] qrFrame(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) frame[y * size + x] = (byte) (m.get(x, y) ? 0 : 255);
        }
        return frame;
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null && !(view instanceof TextView)) {
            view = view.findViewById(android.R.id.message); // utilcode ToastUtils' own toast layout
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
