/*
 * Asks the model for app update information on an IO thread and hands the result to the view on
 * the main thread. A successful BaseJson has its data converted into an UpdateInfoBean and shown.
 * Otherwise the server's rtn info text is shown. The subscription is tied to the view's lifecycle,
 * and stream errors go to errorHandler through ErrorHandleSubscriber.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.mvp.AppUpdateModel;
import app.mvp.UpdateView;

import com.jess.arms.utils.RxLifecycleUtils;

public class AboutPresenter extends BasePresenter<AppUpdateModel, UpdateView> {

    /**
     * Error sink passed to each ErrorHandleSubscriber, which routes stream errors to it. It is set
     * to null in onDestroy after the base class teardown.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader router;
    AppManager dataManager;

    public AboutPresenter(AppUpdateModel model, UpdateView rootView) {
        super(model, rootView);
    }

    public void checkUpdate() {
        mModel.getAppUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // The data arrives loosely typed, so it is written back to JSON and
                            // parsed again to get a typed UpdateInfoBean.
                            UpdateInfoBean updateInfoBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), UpdateInfoBean.class);
                            mRootView.showUpdateInfo(updateInfoBean);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
