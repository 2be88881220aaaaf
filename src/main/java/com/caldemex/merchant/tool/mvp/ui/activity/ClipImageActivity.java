/*
 * Shows the image from the launching Intent's data Uri in one of two crop layouts, chosen by the
 * "type" extra. On confirm, it saves the cropped bitmap as a JPEG in the cache directory and
 * returns its file Uri. onCreate sets the layout, reads the type and wires the buttons. onResume
 * shows the chosen layout and loads the image into it. Cancel finishes without setting a result.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.view.ClipViewLayout;
import com.jess.arms.di.component.AppComponent;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import util.UploadCredentialUtil;

public class ClipImageActivity extends MyBaseActivity implements View.OnClickListener {

    private ClipViewLayout clipLayoutFirst ;
    private ClipViewLayout clipLayoutSecond ;
    /**
     * A value of 1 selects clipLayoutFirst, and any other value selects clipLayoutSecond. onResume
     * and saveCroppedImage must agree on this.
     */
    private int cropType;

    private TextView cancelButton ;
    private TextView okButton ;

    /**
     * Must run after setContentView, because it looks the views up in the inflated layout.
     */
    public void initView() {
        clipLayoutFirst = findViewById(R.id.clipViewLayout1);
        clipLayoutSecond = findViewById(R.id.clipViewLayout2);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.bt_ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout is supplied by setContentView in onCreate rather than through this value.
        return 0;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("图片裁剪");
        StatusBarUtil.setLightMode(this);
    }

    /**
     * No component is built and nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_cancel) {
            finish();
        } else if (viewId == R.id.bt_ok) {
            saveCroppedImage();
        }
    }

    private void saveCroppedImage() {
        Bitmap zoomedCropBitmap;
        // Crops from whichever layout onResume made visible, using the same cropType test.
        if (cropType == 1) {
            zoomedCropBitmap = clipLayoutFirst.clip();
        } else {
            zoomedCropBitmap = clipLayoutSecond.clip();
        }
        // A null bitmap leaves the screen open with no result set.
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }
        // A unique name gives each crop a new file, so earlier crops are not overwritten.
        String cropName = "cropped_" + UploadCredentialUtil.getUniqueName() + ".jpg";
        File cropFile = new File(ClipImageActivity.this.getCacheDir(), cropName);  // 指定自己的路径
        Uri croppedImageUri = Uri.fromFile(cropFile);
        if (croppedImageUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(croppedImageUri);
                if (outputStream != null) {
                    // JPEG at quality 100, the highest setting for that compressor.
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                }
            } catch (IOException e) {
                // Open failures are only logged. The result below is still set with the same Uri.
                Log.e("android", "Cannot open file: " + croppedImageUri, e);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The caller reads the saved file's Uri from the returned Intent's data.
            Intent intent = new Intent();
            intent.setData(croppedImageUri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        // A missing extra yields 2, which selects the second layout.
        cropType = getIntent().getIntExtra("type", 2);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the image source is set again each time the screen returns to
        // the front.
        if(cropType == 1){
            clipLayoutFirst.setVisibility(View.VISIBLE);
            clipLayoutSecond.setVisibility(View.GONE);
            clipLayoutFirst.setImageSrc(getIntent().getData());
        }else{
            clipLayoutSecond.setVisibility(View.VISIBLE);
            clipLayoutFirst.setVisibility(View.GONE);
            clipLayoutSecond.setImageSrc(getIntent().getData());
        }
    }

}
