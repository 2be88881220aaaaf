/*
 * Runs a face-verification flow on top of a vertical camera capture base class. Once the camera is
 * ready, it shows a consent dialog naming the person from the "name" intent extra. Confirming
 * starts a 10-second countdown that captures one picture when the count reaches 7. The saved
 * picture is compressed, encoded with ImageSaveUtils and sent to DataService.verifyFace. Success
 * posts true under "tag_face_identify_success" on EventBus and finishes; a failed result or an
 * error resets the countdown, button and camera so the user can try again.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.daltator.cardocr.lib.base.BaseVerticalCaptureActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.view.LoadingDialog;
import com.caldemex.merchant.tool.app.view.ToastHelper;
import com.caldemex.merchant.tool.app.view.VerifyCodeCounter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.ArmsUtils;

import compress.ImageCompressor;

import api.DataService;

import util.ImageSaveUtils;

/**
 * 人脸识别
 */
public class FaceIdentifyActivity extends BaseVerticalCaptureActivity implements View.OnClickListener{

    /**
     * Looked up in onCameraReady, so they are null until the camera reports ready;
     * startRecognition and resetVerifyState can only run after that, because the consent dialog
     * that triggers them is shown there too.
     */
    TextView tvFaceIdentifyBtn;
    TextView tvFaceIdentifyTitle;

    DialogPlus mDialog;
    TextView mDialogContent;
    LoadingDialog mLoadingDialog;

    /**
     * Only the builder exists at construction; the dialog itself is created in onCameraReady,
     * which is why showLoading and dismissLoading check for null first.
     */
    LoadingDialog.Builder mLoadingBuilder =  new LoadingDialog.Builder(this)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false);

    String mName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_identify;
    }

    @Override
    public void onCameraReady() {

        com.jaeger.library.StatusBarUtil.setLightMode(this);
        // On the first call mLoadingDialog has not been assigned yet, so the null check makes this
        // do nothing.
        dismissLoading();

        tvFaceIdentifyBtn= findViewById(R.id.tv_face_identify_btn);
        tvFaceIdentifyTitle = findViewById(R.id.tv_face_identify_title);

        tvFaceIdentifyBtn.setOnClickListener(this);
        findViewById(R.id.imgv_back).setOnClickListener(this);

        mLoadingDialog = mLoadingBuilder.create();
        // Clearing FLAG_DIM_BEHIND keeps the camera preview behind the loading dialog at full
        // brightness.
        mLoadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        showTipDialog();

    }

    private void showTipDialog() {
        mDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_face_identify_tip))
                .setMargin(SizeUtils.dp2px(30.0F), 0, SizeUtils.dp2px(30.0F), 0)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onDialogButtonClick(dialog, view))
                .create();
        mDialog.show();

        mDialogContent = (TextView)mDialog.findViewById(R.id.tv_dialog_face_identify_content);

        // The name only feeds the highlighted span of the consent text built below.
        mName = getIntent().getStringExtra("name");

        SpanUtils ss = new SpanUtils();

        mDialogContent.setText(ss.append("人脸验证仅由")
                .append(mName)
                .setForegroundColor(ContextCompat.getColor(this, R.color.public_theme_color))
                .append("本人完成，同时授权示例平台在验证过程随机截取照片用于信息核验")
                .create());

    }

    private void onDialogButtonClick(DialogPlus dialog, View view) {
        int i = view.getId();
        // Only the confirm button starts recognition; since the dialog is not cancelable, any
        // other click leaves it open.
        if (i == R.id.tv_dialog_face_identify_confirm) {
            dialog.dismiss();
            startRecognition();

        }

    }

    private void startRecognition() {

        tvFaceIdentifyBtn.setVisibility(View.VISIBLE);
        tvFaceIdentifyTitle.setVisibility(View.VISIBLE);

        // The button stays disabled for the whole countdown and upload; only resetVerifyState
        // enables it again.
        tvFaceIdentifyBtn.setEnabled(false);

        // 开启倒计时
        VerifyCodeCounter.newInstance().createConfig().setView(null).setSeconds(10).attach();

        VerifyCodeCounter.getInstance().setCallback(new VerifyCodeCounter.Callback() {
            @Override
            public void onTick(long s) {

                tvFaceIdentifyBtn.setText(String.format(Locale.CHINA, "识别中，请保持不动（%ds）", s));
                // Counting down from 10, the capture fires once, when the displayed count reaches
                // 7. The loading dialog shown here stays up until the upload's doFinally dismisses
                // it.
                if (s == 7) {
                    // 抓拍
                    showLoading();
                    capturePicture(1);
                }
            }

            @Override
            public void finish() {
                // The end of the countdown only changes the label; the outcome arrives later from
                // the upload callbacks.
                tvFaceIdentifyBtn.setText("识别中，请稍后");

            }

            @Override
            public void onError() {
                VerifyCodeCounter.newInstance().createConfig().setView(null).setSeconds(90).attach();
            }
        });

        VerifyCodeCounter.getInstance().start();
        
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.imgv_back) {
            finish();

        } else if (i == R.id.tv_face_identify_btn) {
            // This path is reachable only after resetVerifyState has enabled the button again,
            // because startRecognition disables it.
            startRecognition();

        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the shared counter stops ticks that would otherwise keep writing to this
        // activity's views and trigger a capture.
        VerifyCodeCounter.getInstance().cancel();
    }

    @Override
    protected void onImageSaved(String path) {

        LogUtils.d("识别路径为--->" + path);

        // 大于 2M 的图片用更低的质量压缩
        File file = new File(path);
        // For example, a 3 MB file (3,145,728 bytes) exceeds 2,097,152 and gets quality 50, while
        // a 1 MB file keeps 100. Both are limited to 1080 by 1920.
        File resultFile = new ImageCompressor
                .Builder(FaceIdentifyActivity.this)
                .setQuality(file.length() > 1024 * 1024 * 2 ? 50 : 100)
                .setMaxWidth(1080F)
                .setMaxHeight(1920F)
                .build()
                .compressToFile(file);
        
        uploadFaceImage(resultFile.getAbsolutePath());
        
    }

    // 人脸认证
    private void uploadFaceImage(String path)  {

        String ba = ImageSaveUtils.encodeImage(path);

        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // can update views. doFinally dismisses the loading dialog after success, failure and
        // error alike.
        ArmsUtils.obtainAppComponentFromContext(FaceIdentifyActivity.this)
                .repositoryManager()
                .obtainRetrofitService(DataService.class)
                .verifyFace(ba)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(new ErrorHandleSubscriber<BaseJson>(ArmsUtils.obtainAppComponentFromContext(FaceIdentifyActivity.this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson baseJson) {

                        if (baseJson.isSuccess()) {
                            ToastHelper.show("认证成功");
                            // Subscribers to this tag receive true before the activity closes.
                            EventBus.getDefault().post(true, "tag_face_identify_success");
                            finish();

                        } else {
                            ToastHelper.show(baseJson.getRtnInfo());
                            resetVerifyState();

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to the app-wide rxErrorHandler before the
                        // screen is reset for a retry.
                        super.onError(t);
                        resetVerifyState();
                    }
                });

    }

    /**
     * Stops the countdown, re-enables the button with a retry label, then calls the inherited
     * dismissDialog and resetCamera so that another capture can be taken.
     */
    private void resetVerifyState() {

        VerifyCodeCounter.getInstance().cancel();
        tvFaceIdentifyBtn.setEnabled(true);
        tvFaceIdentifyBtn.setText("请重新识别");

        dismissDialog();

        resetCamera();

    }

}
