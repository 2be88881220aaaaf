/*
 * Asks for camera permission and, once it is granted, opens the camera as soon as the preview
 * surface exists. The surface may already be valid, or surfaceCreated opens it later; openCamera
 * does nothing if the camera is already open, so both routes can fire. Each preview frame is
 * decoded as it is, then rotated a quarter turn if nothing was found. The camera field and the
 * reader are shared by all of these steps. releaseCamera runs when a code is found, when opening
 * fails and when the surface is destroyed.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.mvp.model.entity.ScanBean;
import com.caldemex.merchant.tool.mvp.presenter.MachineScanCodePresenter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

import app.di2.MachineScanCodeComponent;
import app.merchant.di.MachineScanCodeModule;
import app.mvp.ErrorView;

/**
 * Scans a terminal's QR or bar code with the back camera. Each preview frame is decoded; the first
 * code found is posted as a ScanBean with the tag "machine_scan_result" (RegisterActivity and
 * BindMachineActivity take it) and the screen closes.
 */
public class MachineScanCodeActivity extends MyBaseActivity<MachineScanCodePresenter> implements ErrorView,
        SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * The surface the camera draws its preview on.
     */
    private SurfaceView svScan;
    /**
     * Null while no camera is open. openCamera and releaseCamera use this as their only check.
     */
    private Camera camera;
    /**
     * One reader serves every frame; decode resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_machine_scan_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("扫一扫");
        svScan = findViewById(R.id.sv_machine_scan_code);
        // The camera is opened only after the permission is granted. A refusal shows a message and
        // closes the screen.
        PermissionUtils.permission(PermissionConstants.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        SurfaceHolder holder = svScan.getHolder();
                        // The callback is registered before the validity check. If the surface is
                        // not ready yet, surfaceCreated opens the camera later.
                        holder.addCallback(MachineScanCodeActivity.this);
                        if (holder.getSurface() != null && holder.getSurface().isValid()) {
                            openCamera(holder);
                        }
                    }

                    @Override
                    public void onDenied() {
                        showMessage("请开启相关权限");
                        killMyself();
                    }
                })
                .request();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera. Any exception from here on goes to
            // the catch block.
            camera = Camera.open();
            // Rotates the on-screen preview 90 degrees for the portrait screen. It does not rotate
            // the frame bytes that reach onPreviewFrame, which is why the rotation loop is needed.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // Continuous focus is set only when the camera lists it as supported.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // Frees a half-opened camera, so camera is null again and a later surfaceCreated can
            // try once more.
            releaseCamera();
            showMessage("相机打开失败");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read for every frame. The default preview format is NV21, whose
        // first width*height bytes are the luminance plane.
        Camera.Size size = camera.getParameters().getPreviewSize();
        onPreviewFrame(data, size.width, size.height);
    }

    /**
     * One preview frame (NV21, width x height): a code found in it is posted and the screen closes;
     * otherwise nothing happens and the next frame is tried.
     */
    public void onPreviewFrame(byte[] data, int width, int height) {
        String text = decode(data, width, height);
        if (text == null) {
            // A bar code held level on the portrait screen stands upright in the landscape frame.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixel (x, y) moves to row x, column height-1-y of an image that is height
                    // wide: a clockwise quarter turn. For a 640x480 frame, (10, 0) lands at row
                    // 10, column 479.
                    rotated[x * height + height - 1 - y] = data[y * width + x];
                }
            }
            // Width and height are swapped because the rotated image is height pixels wide.
            text = decode(rotated, height, width);
        }
        if (text != null) {
            // The camera is released first to stop the frame callbacks, so a later frame cannot
            // post a second result before the screen closes.
            releaseCamera();
            EventBus.getDefault().post(new ScanBean(text), "machine_scan_result");
            killMyself();
        }
    }

    /** The text of the code in the frame's luminance plane, or null when there is none. */
    private String decode(byte[] data, int width, int height) {
        // The crop is the whole frame and there is no mirroring. Only the first width*height bytes
        // are read, so the NV21 colour bytes are ignored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // HybridBinarizer turns luminance into black and white. A frame with no code makes
            // decode throw a ReaderException, which becomes null.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs on success and on failure alike, so no reader state carries over into the next
            // frame.
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The camera is freed when the surface goes away. If the surface is created again,
        // surfaceCreated reopens it.
        releaseCamera();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MachineScanCodeComponent
                .builder()
                .appComponent(appComponent)
                .machineScanCodeModule(new MachineScanCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToastMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
