/*
 * Handles a password change that needs a verification code. sendCode requests the code, and
 * changePassword submits the encrypted new password together with it. Both run on an IO thread
 * with a loading indicator from subscription until the stream ends, deliver results on the main
 * thread and pass errors to errorHandler. After a successful change the local session is ended and
 * the user is routed to the login screen.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.ui.activity.LoginActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MainActivity;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.mvp.PasswordModel;
import app.mvp.ProgressView;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;

import util.ActivityNavigator;
import helper.EncryptUtils;

public class ChangePwdPresenter extends BasePresenter<PasswordModel, ProgressView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader router;
    AppManager dataManager;

    public ChangePwdPresenter(PasswordModel model, ProgressView rootView) {
        super(model, rootView);
    }

    public void changePassword(String password, String identifyCode) {
        // Encryption happens synchronously on the calling thread before the request is built. Only
        // the encrypted form leaves this method, while identifyCode is sent as given.
        String pwd = EncryptUtils.encrypt(password);
        mModel.changePassword(pwd, identifyCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForChange(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForChange())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Navigation runs first here. The login screen is started and everything
                        // above MainActivity is finished (MainActivity is kept, since the flag is
                        // false). Then the token is emptied, the re-login message is shown, and
                        // false is posted on login_status for subscribers.
                        if (baseJson.isSuccess()) {
                            ActivityNavigator.finishActivity(LoginActivity.class);
                            ActivityNavigator.startActivity(LoginActivity.class);
                            ActivityUtils.finishToActivity(MainActivity.class, false);
                            UserEntity.setToken("");
                            mRootView.showMessage("密码修改成功，请重新登录");
                            EventBus.getDefault().post(false, "login_status");
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }


    private void showLoadingForChange(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForChange() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.router = null;
        // application is needed by sendCode when the reply data is null, so sendCode must not be
        // called after onDestroy.
        this.application = null;
    }

    public void sendCode() {
        mModel.getPasswordStatus()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForSendCode(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForSendCode())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // showProgress is called before the message and only on success, so a
                            // failure reply leaves the progress state untouched.
                            mRootView.showProgress();
                            // Same display rule as for the phone change: null data gives the
                            // resource tip, otherwise the value is shown without ".0", so 4821.0
                            // becomes 4821.
                            mRootView.showMessage(baseJson.getData() == null ? application.getString(R.string.send_code_success_tip) : "验证码：" + baseJson.getData().toString().replace(".0", ""));
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void showLoadingForSendCode(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForSendCode() throws Exception {
        mRootView.hideLoading();
    }
}
