/*
 * Backs a merchant onboarding form: it shows the stored user, sends a verification code, uploads
 * photos, recognises the two ID card images, and submits the whole merchant record with the code.
 * ID card images arrive one at a time and are held as Base64 in two public fields; a recognition
 * request is sent only once both are present. Every request runs on an IO thread, shows and hides
 * the view's loader around it, delivers on the main thread and is disposed with the view. Success
 * flags decide whether the view advances or shows the server's return text.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import config.ApiConfig;
import app.mvp.MerchantInfoModel;
import app.mvp.OcrView;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.app.view.ImageUtils;
import com.caldemex.merchant.tool.mvp.model.entity.KDBMerchantRecordBean;
import com.caldemex.merchant.tool.mvp.model.entity.OCRResultBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DYAddMerchantPresenter extends BasePresenter<MerchantInfoModel, OcrView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Base64 text of the images received with codes 9528 and 9529. Both persist across calls and
     * are reset to empty only when pair recognition fails.
     */
    public String idCardFrontImage;
    public String idCardBackImage;

    @Inject
    public DYAddMerchantPresenter(MerchantInfoModel model, OcrView rootView) {
        super(model, rootView);
    }

    /**
     * Reads the cached user synchronously with UserEntity.getUser() and hands it straight to the
     * view; no request is made.
     */
    public void loadCurrentUser() {
        UserEntity entity = UserEntity.getUser();
        mRootView.showOcrUser(entity);
    }


    /**
     * Requests a verification code for the mobile number. On success the view enters its OCR start
     * state and then shows a confirmation string from resources; otherwise it shows the server
     * text.
     */
    public void sendVerificationCode(String mobileNo, String bizCode,
        String outOrderNo) {
        mModel.requestVerificationCode(mobileNo, bizCode, outOrderNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoadingOnSendCodeAgain(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideLoadingOnSendCodeAgain())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                @Override
                public void onNext(BaseJson json) {
                    if (json.isSuccess()) {
                        mRootView.showOcrStart();
                        mRootView.showMessage(application.getString(
                            R.string.send_code_success_tip));
                    } else {
                        mRootView.showMessage(json.getRtnInfo());
                    }
                }
            });
    }


    private void showLoadingOnSendCodeAgain(Disposable disposable)
        throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnSendCodeAgain() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Codes 9528 and 9529 collect the two ID card images; once both are present
     * they are recognised together. Any other code uploads the single image.
     */
    public void uploadIdCardImage(Bitmap bitmap, int requestCode) {
        // On every call, and before either request below is created, registers
        // ApiConfig.imageDomain under the name IMAGE with RetrofitUrlManager. Calls mapped to that
        // name then go to that host.
        RetrofitUrlManager.getInstance().putDomain("IMAGE", ApiConfig.imageDomain);
        if (requestCode != 9528
            && requestCode != 9529) {
            // Single-image path: the bitmap is Base64-encoded and sent with its request code. The
            // reply is read through the NOAES accessors. An empty URL produces a failure message;
            // otherwise the URL is passed to onImageUploaded with type 2 and then to the view.
            mModel.queryMerchantStatus(ImageUtils.encodeBitmapToBase64(bitmap), requestCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnUpload(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnUpload())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (json.isNOAESSuccess()) {
                            String url = (String) json.getNoAESData();
                            if (TextUtils.isEmpty(url)) {
                                mRootView.showMessage("上传失败 " + url);
                            } else {
                                onImageUploaded(2, url);
                                mRootView.showOcrError(url);
                            }
                        } else {
                            mRootView.showMessage(json.getNOAESRtnInfo());
                        }
                    }
                });
        } else {
            // Each code stores only its own side, so a second image with the same code replaces
            // the first. Example: a 9528 call stores the front while the back is still empty, so
            // the view just shows the bitmap. A following 9529 call fills the back and sends both,
            // tagged 9529.
            if (requestCode == 9528) {
                idCardFrontImage = ImageUtils.encodeBitmapToBase64(bitmap);
            }
            if (requestCode == 9529) {
                idCardBackImage = ImageUtils.encodeBitmapToBase64(bitmap);
            }
            if (!TextUtils.isEmpty(idCardFrontImage) &&
                !TextUtils.isEmpty(idCardBackImage)) {
                mModel.queryMerchantInfo(idCardFrontImage, idCardBackImage, requestCode)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(
                        disposable -> showLoadingOnPairUpload(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideLoadingOnPairUpload())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                        @Override
                        public void onNext(BaseJson json) {
                            // The recognition result is accepted only when the bean parsed and the
                            // real name, ID number and end date are all non-empty. Any gap shows
                            // the same fixed prompt instead of the result.
                            if (json.isSuccess()) {
                                OCRResultBean bean = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), OCRResultBean.class);
                                if (bean == null || TextUtils.isEmpty(bean.getRealname())
                                    || TextUtils.isEmpty(bean.getIdCard())) {
                                    mRootView.showMessage("请上传正确的身份证");
                                } else {
                                    if (TextUtils.isEmpty(bean.getEndDate())) {
                                        mRootView.showMessage("请上传正确的身份证");
                                    } else {
                                        mRootView.showOcrResult(bean, requestCode);
                                    }
                                }
                            } else {
                                // A failed reply clears both stored images, so the next pair must
                                // be uploaded again. The view is then sent a null bitmap with code
                                // -9527.
                                idCardFrontImage = "";
                                idCardBackImage = "";
                                mRootView.showOcrImage(null,
                                    -9527);
                                mRootView.showMessage(json.getRtnInfo());
                            }
                        }
                    });
            } else {
                // Reached while only one side is stored: nothing is sent, and the bitmap is only
                // displayed under its code.
                mRootView.showOcrImage(bitmap, requestCode);
            }
        }
    }

    public void onImageUploaded(int type, String url) {

    }

    private void showLoadingOnUpload(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnUpload() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingOnPairUpload(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnPairUpload() throws Exception {
        mRootView.hideLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Handler and application references are released after the base teardown.
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * Sends every field of the record plus the verification code in one update call. Bank, branch,
     * settlement province and settlement city IDs equal to -1 are passed as null; for example, a
     * record whose getBankId() is -1 sends no bank ID. The other IDs are passed as they are.
     */
    public void submitMerchantRecord(KDBMerchantRecordBean record, String authCode) {
        mModel.updateMerchantInfo(
            record.getIdCardFrontPic(),
            record.getIdCardBackPic(),
            record.getHandInIdCardPic(),
            record.getIdCard(),
            record.getName(),
            record.getRealname(),
            record.getCerStrDate(),
            record.getCerExpDate(),
            record.getMerchantMccId(),
            record.getProvinceId(),
            record.getCityId(),
            record.getCountyId(),
            record.getCardNo(),
            record.getBankId() == -1 ? null : record.getBankId(),
            record.getBankBranchId() == -1 ? null : record.getBankBranchId(),
            record.getSettProvinceId() == -1 ? null : record.getSettProvinceId(),
            record.getSettCityId() == -1 ? null : record.getSettCityId(),
            authCode
        ).subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoadingOnSendCode(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideLoadingOnSendCode())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                @Override
                public void onNext(BaseJson json) {
                    // The server's return text is shown on success as well as on failure; only
                    // success also moves the view to its end state.
                    if (json.isSuccess()) {
                        mRootView.showMessage(json.getRtnInfo());
                        mRootView.showOcrEnd();
                    } else {
                        mRootView.showMessage(json.getRtnInfo());
                    }
                }
            });
    }

    private void showLoadingOnSendCode(Disposable disposable)
        throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnSendCode() throws Exception {
        mRootView.hideLoading();
    }


}
