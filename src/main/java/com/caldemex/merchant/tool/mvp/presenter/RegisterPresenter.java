/*
 * Handles registration in two steps. sendSmsCode asks the model to send a verification code.
 * register submits the phone, code, encrypted password, device serial and product type. Both run
 * the request on io, show loading on the main thread while it runs, and report the result to the
 * PayView. A successful register stores the returned token through UserEntity before the view is
 * told. errorHandler and application are read by subscribers and messages, so they need to be
 * injected first.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.RegisterBean;
import com.jess.arms.mvp.BasePresenter;

import helper.EncryptUtils;
import app.mvp.PayView;
import app.mvp.RegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.RxLifecycleUtils;

public class RegisterPresenter extends BasePresenter<RegisterContract, PayView> {
    ImageLoader cache ;
    AppManager appManager ;
    Application application ;
    RxErrorHandler errorHandler;

    public RegisterPresenter(RegisterContract registerModel, PayView payView) {
        super(registerModel, payView);
    }

    public void sendSmsCode(String mobile, String sourceCode, String type) {
        mModel.submitRegister(mobile,sourceCode,type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSendCode(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnSendCode())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.resetPay();
                            // With no data, a string resource is shown. Otherwise a fixed prefix
                            // is followed by the data's text with ".0" removed, so a value printed
                            // as 123456.0 appears as 123456.
                            mRootView.showMessage((baseJson.getData() == null ? application.getString(R.string.send_code_success_tip) : "验证码："+baseJson.getData().toString().replace(".0","")));
                        } else if (baseJson.getCode()==4001) {
                            String codeAndTime = baseJson.getData().toString();
                            mRootView.showPayError(codeAndTime);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void showLoadingOnSendCode(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnSendCode() throws Exception {
        mRootView.hideLoading();
    }

    public void register(String mobilePhone, String verifyCode, String password, String sn, int productType) {
        // The password is encrypted here, so only the encrypted form is handed to the model.
        String pass = EncryptUtils.encrypt(password);
        mModel.verifyRegister(mobilePhone,verifyCode,pass,sn,productType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingAction(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAction())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            String strJson = JsonUtils.toJson(baseJson.getData());
                            RegisterBean register=JsonUtils.fromJson(strJson,RegisterBean.class);
                            UserEntity.setToken(register.getToken());
                            int status = register.getStatus() ;
                            String certificateSn = register.getMachineSn();
                            // productType 0 picks the first label and any other value picks the
                            // second. The label, machine serial and status go to showPayResult
                            // after the token has been stored.
                            String tips = register.getProductType()==0 ? "电签":"大POS";
                            mRootView.showPayResult(tips,certificateSn,status);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected handler and application references after the base cleanup.
        this.errorHandler = null;
        this.application = null;
    }

    private void showLoadingAction(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingAction() throws Exception {
        mRootView.hideLoading();
    }
}
