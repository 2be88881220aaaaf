/*
 * Backs a password-reset screen in two steps: sendVerifyCode asks the server for a verification
 * code, and resetPassword sends the merchant code, the encrypted new password and that code. Both
 * calls follow one pattern: the request runs on io, a loading indicator is shown on the main
 * thread from subscribe until the stream ends, and results or server messages go to the view.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import helper.EncryptUtils;
import app.mvp.BankQueryModel;
import app.mvp.ContentView;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public class ForgetPwdPresenter extends BasePresenter<BankQueryModel, ContentView> {
    /**
     * Routes errors from both requests; onDestroy nulls it together with application.
     */
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Supplies the default tip string in sendVerifyCode.
     */
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;

    @Inject
    public ForgetPwdPresenter(BankQueryModel model, ContentView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void sendVerifyCode(String merchantCode, String mobileNo) {
        // The model's queryBankByName carries the merchant code and mobile number for the code
        // request. The two subscribeOn calls split the work so the request runs on io while
        // showLoadingOnSendCode runs on the main thread.
        mModel.queryBankByName(merchantCode, mobileNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSendCode)
                .subscribeOn(AndroidSchedulers.mainThread())//切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnSendCode)//隐藏Loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // On success the content area is hidden. If data also holds the code,
                            // it is shown directly: a value printed as 123456.0 shows as
                            // 验证码：123456 once ".0" is removed. Otherwise the send_code_success_tip
                            // resource is shown.
                            mRootView.hideContent();
                            mRootView.showMessage(baseJson.getData() == null ?
                                    application.getString(R.string.send_code_success_tip) :
                                    "验证码：" + baseJson.getData().toString()
                                            .replace(".0", ""));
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

    public void resetPassword(String merchantCode, String newPwd, String verifyCode) {
        // The new password is encrypted on the calling thread before the request is built, so only
        // the encrypted form is passed to queryBankByCode.
        String encrypt = EncryptUtils.encrypt(newPwd);
        mModel.queryBankByCode(merchantCode, encrypt, verifyCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnResetPassword)
                .subscribeOn(AndroidSchedulers.mainThread())//切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnResetPassword)//隐藏Loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Success shows a confirmation and finishes the screen through killMyself;
                        // any other result leaves the screen open with the server's rtnInfo.
                        if (baseJson.isSuccess()) {
                            mRootView.showMessage("修改密码成功");
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void showLoadingOnResetPassword(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnResetPassword() throws Exception {
        mRootView.hideLoading();
    }
}
