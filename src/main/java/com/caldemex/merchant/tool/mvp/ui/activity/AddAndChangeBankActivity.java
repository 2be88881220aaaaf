/*
 * Screen for submitting a settlement bank card: the user types a card number and an 11-character
 * reserved mobile number, then attaches a card photo taken by camera or picked from the gallery.
 * Text edits and a chosen photo both feed updateSubmitButton, which enables submit only when all
 * three inputs are present. The photo path runs from the image tap through a bottom dialog, a
 * permission request and PictureSelector to onBankCardImageSelected, which shows the compressed
 * image and stores the string from ImageSaveUtils.encodeImage in recognizedBankNo. Submitting
 * hands the three values to the presenter, and onSaveSuccess closes the screen.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.presenter.AddAndChangeBankPresenter;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

import app.di2.DaggerAddAndChangeBankComponent;
import app.mvp.LoadingView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideImageConfig;
import app.log.LogUtil;
import app.merchant.di.AddAndChangeBankModule;
import util.ClickGuard;
import utils.ImageCompressEngine;
import util.ImageSaveUtils;
import utils.PictureImageEngine;

/**
 * 修改结算银行
 */

public class AddAndChangeBankActivity extends MyBaseActivity<AddAndChangeBankPresenter> implements LoadingView, TextWatcher {

    @BindView(R.id.et_bank_number)
    EditText etBankNumber;      //银行卡号
    @BindView(R.id.btn_done)
    Button btnDone;             //提交
    @BindView(R.id.tv_bank_bottom_tip)
    TextView tvBankBottomTip;
    @BindView(R.id.et_bank_mobile)
    EditText etBankMobile;      //银行预留手机号
    @BindView(R.id.iv_bank_card_img)
    ImageView ivBankCardImg;        //图片

    /**
     * Holds the string ImageSaveUtils.encodeImage returned for the last chosen photo; it is null
     * until a photo is chosen, which keeps the submit button disabled.
     */
    String recognizedBankNo;
    @BindView(R.id.tv_change_bank_name)
    TextView tvChangeBankName;

    /**
     * Built once in initData; the image tap shows it only when it is non-null.
     */
    DialogPlus photoDialog;



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_and_change_bank;
    }

    /**
     * Runs after every edit of either field and after each photo choice. The mobile check tests
     * exact length only, so any 11 characters pass while 10 or 12 fail; for example, a 10-digit
     * number leaves the button disabled even with a card number and photo present.
     */
    private void updateSubmitButton() {
        this.btnDone.setEnabled(!TextUtils.isEmpty(etBankNumber.getText()) && etBankMobile.getText().toString().length() == 11 &&
                !TextUtils.isEmpty(recognizedBankNo));
    }

    private void onBankCardImageSelected(String compressPath) {

        // Clears the placeholder background so the loaded photo is not drawn over it.
        ivBankCardImg.setBackground(null);
        GlideImageConfig loader = GlideImageConfig.builder().url(compressPath).imageView(ivBankCardImg).build();
        mImageLoader.loadImage(this, loader);
        // Replaces any earlier photo's value; the button state is recomputed right after because
        // this value is part of the enable check.
        recognizedBankNo = ImageSaveUtils.encodeImage(compressPath);
        updateSubmitButton();

        // Hides the cardholder line once a photo has been chosen.
        tvChangeBankName.setVisibility(View.GONE);

    }



    private void openCameraForPhoto() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Takes the compressed file path of the first result; that path, not the
                        // original file, is what gets displayed and encoded.
                        String compressPath = result.get(0).getCompressPath();
                        onBankCardImageSelected(compressPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void openGalleryForPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureImageEngine.getInstance())
                .isDisplayCamera(false)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String compressPath = result.get(0).getCompressPath();
                        onBankCardImageSelected(compressPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void initPhotoDialog() {
        // The dialog sits at the bottom, can be cancelled, and routes every click inside its
        // content to onPhotoDialogItemClick.
        photoDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.pop_select_photo_view))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onPhotoDialogItemClick(dialog, view))
                .create();
    }

    /**
     * The camera needs both camera and storage permissions, the gallery only storage; on denial a
     * toast asks the user to enable them. The dialog is dismissed in both outcomes, after the
     * picker is launched when permission is granted. Any other view id does nothing.
     */
    private void onPhotoDialogItemClick(DialogPlus dialog, View view) {
        int id = view.getId();
        if (id == R.id.take_photo_tv) {
//            打开相机
            PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            openCameraForPhoto();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDenied() {
                            showMessage("请开启相关权限");
                            dialog.dismiss();
                        }
                    })
                    .request();
        } else if (id == R.id.select_photo_tv) {
//            打开相册
            PermissionUtils.permission(PermissionConstants.STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            openGalleryForPhoto();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDenied() {
                            showMessage("请开启相关权限");
                            dialog.dismiss();
                        }
                    })
                    .request();
        } else if (id == R.id.pop_select_cancel_tv) {
//            点击取消
            dialog.dismiss();
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity passed to the module as its view, then
        // injects this activity's dependencies.
        DaggerAddAndChangeBankComponent
                .builder()
                .appComponent(appComponent)
                .addAndChangeBankModule(new AddAndChangeBankModule(this))
                .build()
                .inject(this);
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
        // Logs the message before showing it as a toast, so presenter messages are also recorded.
        LogUtil.log(message);
        showToastMessage(message);

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("修改结算银行");
        // Shows the cardholder name from the current user, so UserEntity.getUser() must hold a
        // user by this point.
        tvChangeBankName.setText("持卡人：" + UserEntity.getUser().getRealname());
        // Both fields share this activity as watcher, so any edit reruns updateSubmitButton
        // through afterTextChanged.
        this.etBankNumber.addTextChangedListener(this);
        this.etBankMobile.addTextChangedListener(this);

        initPhotoDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_done, R.id.iv_bank_card_img})
    public void onViewClicked(View view) {

        // Taps that ClickGuard reports as too quick for this view id are dropped before any
        // action.
        if (ClickGuard.isFastClick(view.getId(), ActivityUtils.getTopActivity())) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_done:
                //提交
                KeyboardUtils.hideSoftInput(this);
                // Sends the raw field text and recognizedBankNo; the button can only be tapped
                // once all three have passed updateSubmitButton's check.
                mPresenter.saveBank(etBankNumber.getText().toString(), etBankMobile.getText().toString(), recognizedBankNo);
                break;
            case R.id.iv_bank_card_img:
                //添加图片
                if (this.photoDialog != null) {
                    this.photoDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback does work; the other two TextWatcher methods are required by the
        // interface and left empty.
        updateSubmitButton();
    }

    /** The new card is saved; MyBankActivity shows it when it resumes. */
    @Override
    public void onSaveSuccess() {
        killMyself();
    }
}
