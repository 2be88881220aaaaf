/*
 * Drives a certification screen with three requests: one lists certification records page by page,
 * one checks a phone number and password, and one submits the order and card details. Each request
 * runs on an IO thread, delivers its result on the main thread, and is bound to the view's
 * lifecycle so it is disposed with the view. A response whose success flag is set moves the view
 * forward; otherwise the server's return text is shown. Transport errors go to the injected
 * RxErrorHandler through ErrorHandleSubscriber.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.CertificationView;
import app.mvp.SettingsModel;
import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.CreditCertificationBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class CreditCertificationPresenter
    extends BasePresenter<SettingsModel, CertificationView> {
    /**
     * Every ErrorHandleSubscriber here reports failures to this handler; onDestroy clears it.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CreditCertificationPresenter(SettingsModel model,
        CertificationView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the four certification values through the model. On success the view is told that
     * certification has finished; otherwise the server text is shown.
     */
    public void submitCertification(String orderSerialNo, String bizTypeCode,
        String cardNo, String bizOrderNo) {
        // The inner subscribeOn puts the request on IO. The later subscribeOn(mainThread) makes
        // doOnSubscribe, and so showLoading, run on the main thread. doFinally hides the loader
        // after success, error or disposal.
        mModel.updateSettings(orderSerialNo, bizTypeCode, cardNo, bizOrderNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoadingOnSubmit(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideLoadingOnSubmit())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                @Override
                public void onNext(BaseJson baseJson) {
                    if (baseJson.isSuccess()) {
                        mRootView.showCertificationEnd();
                    } else {
                        mRootView.showMessage(baseJson.getRtnInfo());
                    }
                }
            });
    }

    /**
     * Fetches one page of records with no loading indicator. The data field is serialised back to
     * JSON and parsed as a list of CreditCertificationBean. If that parse throws, only the stack
     * trace is printed and the view receives nothing.
     */
    public void loadCertificationList(int page, int pageSize) {
        mModel.getSettingsList(page, pageSize).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                @Override
                public void onNext(BaseJson json) {
                    if (json.isSuccess()) {
                        try {
                            List<CreditCertificationBean> list =
                                JsonUtils.fromJsonList(
                                    JsonUtils.toJson(json.getData()),
                                    new TypeToken<List<CreditCertificationBean>>() {
                                    });
                            mRootView.showData(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mRootView.showMessage(json.getRtnInfo());
                    }
                }
            });
    }

    private void showLoadingOnSubmit(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnSubmit() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter stops holding the handler once the view
        // is gone.
        this.errorHandler = null;
    }

    /**
     * Posts the phone number and password through the model, using the same thread and loader
     * arrangement as submitCertification. Success calls showCertificationStart; failure shows the
     * server text.
     */
    public void verifyCertification(String phoneNumber, String password) {
        mModel.saveSettings(phoneNumber, password)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoadingOnVerify(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideLoadingOnVerify())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                @Override
                public void onNext(BaseJson baseJson) {
                    if (baseJson.isSuccess()) {
                        mRootView.showCertificationStart();
                    } else {
                        mRootView.showMessage(baseJson.getRtnInfo());
                    }
                }
            });
    }

    private void showLoadingOnVerify(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnVerify() throws Exception {
        mRootView.hideLoading();
    }
}
