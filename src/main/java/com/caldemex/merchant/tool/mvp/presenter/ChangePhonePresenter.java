/*
 * Handles changing the account's mobile number in two steps. sendCode asks the server for a
 * verification code, and changePhone submits the new number with that code and the password. Both
 * requests run on an IO thread with a loading indicator shown from subscription until the stream
 * ends. Results arrive on the main thread, and errors go to errorHandler. A successful change logs
 * the user out locally and sends them to the login screen.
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

import app.mvp.NoDataView;
import app.mvp.ProfileModel;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;

import util.ActivityNavigator;

public class ChangePhonePresenter extends BasePresenter<ProfileModel, NoDataView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader router;
    AppManager dataManager;

    public ChangePhonePresenter(ProfileModel model, NoDataView rootView) {
        super(model, rootView);
    }

    /**
     * mobile, code and password are sent as given; this presenter does not encrypt the password.
     */
    public void changePhone(String mobile, String code, String password) {
        mModel.queryProfile(mobile, code, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForChange(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForChange())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // On success the stored token is emptied and false is posted on the
                        // login_status tag so subscribers can react to the logout. Then the login
                        // screen is started and activities above MainActivity are finished, with
                        // MainActivity itself kept because the second argument is false.
                        if (baseJson.isSuccess()) {
                            // The message tells the user the number was changed and they must log
                            // in again.
                            mRootView.showMessage("手机号修改成功，请重新登录");
                            UserEntity.setToken("");
                            EventBus.getDefault().post(false, "login_status");
                            ActivityNavigator.finishActivity(LoginActivity.class);
                            ActivityNavigator.startActivity(LoginActivity.class);
                            ActivityUtils.finishToActivity(MainActivity.class, false);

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
        // application is cleared here, and sendCode reads it to resolve the default tip text, so
        // sendCode must not run after onDestroy.
        this.errorHandler = null;
        this.router = null;
        this.application = null;
    }

    /**
     * Both mobile and type are forwarded untouched to the model's updateProfile call.
     */
    public void sendCode(String mobile, String type) {
        mModel.updateProfile(mobile, type)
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
                            // With null data the generic tip from resources is shown. Otherwise
                            // the data is shown as the code with ".0" removed: data printed as
                            // 123456.0 becomes 123456, which suits a numeric value parsed as a
                            // double.
                            mRootView.showMessage(baseJson.getData() == null ? application.getString(R.string.send_code_success_tip) : "验证码：" + baseJson.getData().toString().replace(".0", ""));
                            mRootView.showNoData();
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
