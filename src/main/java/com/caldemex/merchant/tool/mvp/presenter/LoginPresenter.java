/*
 * Runs a merchant login screen. login sends the credentials with an encrypted password, and the
 * reply code decides the next step: store the token and enter the main screen, start device
 * verification, show a verification error, or show a message. loadUserAndEnterMain then fetches
 * the login info, stores the user, opens MainActivity and finishes this screen. sendVerifyCode and
 * requestVerifyCode drive the verification step through the model's authDevice and login calls.
 * Every request runs on io, delivers on the main thread, is bound to the view's lifecycle and
 * routes errors to errorHandler.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import util.ActivityNavigator;
import helper.EncryptUtils;
import app.mvp.LoginContract;
import app.mvp.VerifyView;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.ui.activity.MainActivity;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public class LoginPresenter extends BasePresenter<LoginContract, VerifyView> {
    /**
     * Cleared together with application in onDestroy.
     */
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Supplies the send_code_success_tip string in both verification-code handlers.
     */
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;

    @Inject
    public LoginPresenter(LoginContract model, VerifyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * Has no doOnSubscribe of its own: login's success branch calls it while login's indicator is
     * still showing, and its doFinally is what hides that indicator.
     */
    public void loadUserAndEnterMain() {
        mModel.getLoginInfo()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())//切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnLoadUser)//隐藏Loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // The user from the login info is stored before MainActivity starts,
                            // and killMyself then closes this screen.
                            UserEntity.setUser(JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), UserEntity.class));
                            ActivityNavigator.startActivity(MainActivity.class);
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void hideLoadingOnLoadUser() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Only login uses this as its doOnSubscribe; login has no doFinally, so each of its branches
     * handles hiding the indicator.
     */
    private void showLoadingOnLogin(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    public void sendVerifyCode(final String merchantCode) {
        // merchantCode is sent to authDevice; when login gets reply code 49, it passes the mobile
        // number here.
        mModel.authDevice(merchantCode)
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
                            // On success the verify control is reset, and the message shows the
                            // returned code with ".0" removed (654321.0 becomes 654321), or the
                            // default tip when data is null.
                            mRootView.resetVerify();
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

    public void requestVerifyCode(String merNo, String veriCode, String userName) {
        // Sends merNo, veriCode and userName through the model's login call; on success the verify
        // control is hidden and the code or the default tip is shown.
        mModel.login(merNo, veriCode, userName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnRequestCode)
                .subscribeOn(AndroidSchedulers.mainThread())//切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnRequestCode)//隐藏Loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.hideVerify();
                            mRootView.showMessage(baseJson.getData() != null ?
                                    ("验证码：" + baseJson.getData().toString().replace(".0", "")) :
                                    application.getString(R.string.send_code_success_tip));
                        } else if (baseJson.getCode() == 4001) {
                            // For reply code 4001 the data is passed to showVerifyError as text.
                            String data = baseJson.getData().toString();
                            mRootView.showVerifyError(data);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void showLoadingOnRequestCode(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnRequestCode() throws Exception {
        mRootView.hideLoading();
    }

    public void login(final String mobileNo, final String password, String devicePlatform, String mechantCode, String softType, String merchantType, String vc,
            String imei, boolean savePwd, String userName, String capitchaCode) {
        // The password is encrypted before it reaches registerAccount, and an empty string fills
        // the ninth argument. The indicator is shown on subscribe, but the branches below hide it
        // instead of a doFinally.
        mModel.registerAccount(mobileNo, EncryptUtils.encrypt(password), devicePlatform, mechantCode, softType, merchantType, vc, imei, "", userName, capitchaCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnLogin)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showVerifyResult();
                            try {
                                // The token comes from a JSON object parsed from
                                // getData().toString(); if parsing fails, the indicator is hidden
                                // here because no follow-up request will hide it.
                                String token = new JSONObject(baseJson.getData().toString())
                                        .getString("token");
                                UserEntity.setToken(token);
                                // Posts true under the login_status tag, then starts
                                // loadUserAndEnterMain, whose doFinally clears the indicator.
                                EventBus.getDefault().post(true, "login_status");
                                loadUserAndEnterMain();

                                // This runs before the user load returns: its result is delivered
                                // on the main thread, which is busy in this handler until it
                                // returns, so savePwd is called even if that later load fails.
                                UserEntity.savePwd(mobileNo, password, savePwd);
                            } catch (JSONException e) {
                                mRootView.hideLoading();
                                e.printStackTrace();
                            }

                        } else if (baseJson.getCode() == 49) {
                            // Reply 49 starts device verification: a code is requested for
                            // mobileNo and the view switches to its verify state; sendVerifyCode's
                            // own doFinally hides the indicator.
                            sendVerifyCode(mobileNo);
                            mRootView.showVerifyStart();
                        } else if (baseJson.getCode() == 4001) {
                            mRootView.hideLoading();
                            String data = baseJson.getData().toString();
                            mRootView.showVerifyError(data);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
