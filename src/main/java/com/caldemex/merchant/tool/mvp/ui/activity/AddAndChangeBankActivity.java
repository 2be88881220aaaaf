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

import com.blankj.utilcode.util.k_2;
import com.blankj.utilcode.util.n_2;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.presenter.AddAndChangeBankPresenter;
import com.jaeger.library.a_2;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.dialogplus2.b_2;
import com.orhanobut.dialogplus2.h_2;

import java.util.ArrayList;

import app.di2.DaggerAddAndChangeBankComponent;
import app.mvp.LoadingView;
import di.AppComponent;
import imageloader.ImageConfig;
import log.LogUtil;
import app.merchant.di.AddAndChangeBankModule;
import utils.DoubleClickUtils;
import utils.ImageCompressEngine;
import utils.ImageSaveUtils;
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

    String recognizedBankNo;
    @BindView(R.id.tv_change_bank_name)
    TextView tvChangeBankName;

    b_2 photoDialog;



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_and_change_bank;
    }

    /**
     * Submit is enabled only when the card number is non-empty, the phone field holds exactly 11
     * characters and a card photo has produced a non-empty recognizedBankNo. It is re-checked
     * after every text change and after every photo pick.
     */
    private void updateSubmitButton() {
        this.btnDone.setEnabled(!TextUtils.isEmpty(etBankNumber.getText()) && etBankMobile.getText().toString().length() == 11 &&
                !TextUtils.isEmpty(recognizedBankNo));
    }

    /**
     * Shows the picked photo, stores its string form in recognizedBankNo and re-checks the submit
     * button, because the photo is one of its three conditions. Picking a photo also hides the
     * cardholder label.
     */
    private void onBankCardImageSelected(String compressPath) {

        // Drops the placeholder background so only the loaded image is shown.
        ivBankCardImg.setBackground(null);
        ImageConfig loader = ImageConfig.builder().url(compressPath).imageView(ivBankCardImg).build();
        mImageLoader.loadImage(this, loader);
        recognizedBankNo = ImageSaveUtils.imageToString(compressPath);
        updateSubmitButton();

        tvChangeBankName.setVisibility(View.GONE);

    }



    private void openCameraForPhoto() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is used. Its compressed path depends on the
                        // compress engine set above.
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
                        // Only the first picked item is used. Its compressed path depends on the
                        // compress engine set above.
                        String compressPath = result.get(0).getCompressPath();
                        onBankCardImageSelected(compressPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Built once from initData; until then photoDialog is null. Item clicks go to
     * onPhotoDialogItemClick.
     */
    private void initPhotoDialog() {
        photoDialog = b_2.s(this)
                .B(new h_2(R.layout.pop_select_photo_view))
                .D(Gravity.BOTTOM)
                .z(true)
                .A(R.color.public_color_transparent)
                .F((dialog, view) -> onPhotoDialogItemClick(dialog, view))
                .a();
    }

    /**
     * Camera asks for camera and storage groups, gallery only for storage. The dialog is closed
     * whether permission is granted or denied.
     */
    private void onPhotoDialogItemClick(b_2 dialog, View view) {
        int id = view.getId();
        if (id == R.id.take_photo_tv) {
//            打开相机
            n_2.v("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                    .l(new n_2.e_2() {
                        @Override
                        public void onGranted() {
                            openCameraForPhoto();
                            dialog.l();
                        }

                        @Override
                        public void onDenied() {
                            showMessage("请开启相关权限");
                            dialog.l();
                        }
                    })
                    .x();
        } else if (id == R.id.select_photo_tv) {
//            打开相册
            n_2.v("android.permission-group.STORAGE")
                    .l(new n_2.e_2() {
                        @Override
                        public void onGranted() {
                            openGalleryForPhoto();
                            dialog.l();
                        }

                        @Override
                        public void onDenied() {
                            showMessage("请开启相关权限");
                            dialog.l();
                        }
                    })
                    .x();
        } else if (id == R.id.pop_select_cancel_tv) {
//            点击取消
            dialog.l();
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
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

    /**
     * Every message is both logged and shown as a toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        showToastMessage(message);

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        a_2.g(this);
        setTitle("修改结算银行");
        // This label is hidden as soon as a photo is picked.
        tvChangeBankName.setText("持卡人：" + UserEntity.getUser().getRealname());
        // Both fields share this activity as watcher, so editing either one re-checks the submit
        // button.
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

        // A second click on the same view id within the interval is dropped. This is on top of the
        // debouncing listener set in the binding.
        if (DoubleClickUtils.isDoubleClick(view.getId(), com.blankj.utilcode.util.a_2.h())) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_done:
                //提交
                k_2.a(this);
                // Sends the raw field texts and the photo string. The values are not re-checked
                // here; only the enabled state of the button gates this call.
                mPresenter.saveBank(etBankNumber.getText().toString(), etBankMobile.getText().toString(), recognizedBankNo);
                break;
            case R.id.iv_bank_card_img:
                //添加图片
                if (this.photoDialog != null) {
                    this.photoDialog.x();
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
        updateSubmitButton();
    }
}
