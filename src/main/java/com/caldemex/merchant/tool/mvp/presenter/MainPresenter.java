/*
 * Runs two version-related requests through the model and hands the typed result to the view.
 * checkVersion sends the given params and opens the update dialog. fetchLatestVersion sends the
 * installed version name and shows update info. Both pipelines share one shape: the request is
 * subscribed on the io scheduler, loading is shown on subscribe and hidden in doFinally, and
 * results arrive on the main thread. The subscription is tied to the view's lifecycle, and stream
 * errors go to mErrorHandler through ErrorHandleSubscriber. A response whose isSuccess is false is
 * dropped with no view call.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.AppUpdateView;
import app.mvp.ImageModel;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.RxLifecycleUtils;

public class MainPresenter extends BasePresenter<ImageModel, AppUpdateView> {
    /**
     * Handed to each ErrorHandleSubscriber, which passes stream errors to it; it is cleared in
     * onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mAppManager;
    ImageLoader mImageLoader2;
    public MainPresenter(ImageModel model, AppUpdateView rootView) {
        super(model, rootView);
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    public void checkVersion(String params) {
        // The subscribeOn nearest the source wins, so the request runs on io. The later
        // subscribeOn(main) makes doOnSubscribe, and so showLoading, run on the main thread.
        // doFinally hides loading after success, error or lifecycle disposal alike.
        mModel.uploadImage(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   if (json.isSuccess()) {
                                       // getData is untyped, so it is written back to JSON text
                                       // and then parsed again as UpdateInfoBean.
                                       UpdateInfoBean result = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), UpdateInfoBean.class);
                                       mRootView.showUpdateDialog(result);
                                   }
                               }
                           }
                );
    }

    private void showUpdateLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideUpdateLoading() throws Exception {
        mRootView.hideLoading();
    }
    public void fetchLatestVersion() {
        // The version name of the installed app is what the model receives for this lookup.
        String deviceAppVersion = com.blankj.utilcode.util.AppUtils.getAppVersionName();
        // Same thread layout as checkVersion: the request runs on io, and showUpdateLoading runs
        // on the main thread because doOnSubscribe sits before subscribeOn(main).
        mModel.getImage(deviceAppVersion).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showUpdateLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideUpdateLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   if (json.isSuccess()) {
                                       UpdateInfoBean result = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), UpdateInfoBean.class);
                                       mRootView.showUpdateInfo(result);
                                   }

                               }
                           }
                );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
