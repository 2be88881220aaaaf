/*
 * Loads and updates the signed-in user's settings through a TokenModel. loadUserInfo fetches the
 * user, stores it globally through UserEntity.setUser and then shows it, with loading on the main
 * thread around the io request. updateSetting sends a phone value and ignores any successful
 * response; errors reach the shared errorHandler.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.jess.arms.mvp.BasePresenter;

import app.mvp.TokenModel;
import app.mvp.UserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SettingPresenter extends BasePresenter<TokenModel, UserView> {
    com.jess.arms.http.imageloader.ImageLoader cache ;
    com.jess.arms.integration.AppManager appManager ;
    Application application ;
    RxErrorHandler errorHandler;

    public SettingPresenter(TokenModel tokenModel, UserView userView) {
        super(tokenModel, userView);
    }

    public void loadUserInfo() {
        mModel.getToken().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingAction(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAction())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // A failed response produces no message and no view call; only the loading
                        // is hidden, by doFinally.
                        if (baseJson.isSuccess()) {
                            String strJson = JsonUtils.toJson(baseJson.getData());
                            UserEntity userEntity = JsonUtils.fromJson(strJson, UserEntity.class);
                            // The user is stored globally before the view is updated, and both use
                            // the same parsed instance.
                            UserEntity.setUser(userEntity);
                            mRootView.showUserDetail(userEntity);
                        }
                    }
                });
    }

    public void updateSetting(String phone){
        // This call shows no loading and handles no response: onNext is empty, so success changes
        // nothing visible, and failures go only through the error handler.
        mModel.refreshToken(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {

                    }
                });
    }

    private void showLoadingAction(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingAction() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected handler reference after the base cleanup.
        this.errorHandler = null;
    }
}
