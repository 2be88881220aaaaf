/*
 * Sends a merchant number and an account number to the model's queryQrCode request. On success it
 * shows a dialog with the integer returned in data, together with the response's rtnInfo text; on
 * failure it shows only that message. Loading is shown on subscribe and hidden in doFinally,
 * results are observed on the main thread, and the stream is bound to the view's lifecycle.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.DialogView;
import app.mvp.QrCodeModel;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.RxLifecycleUtils;

public class MerchantSearchPresenter extends BasePresenter<QrCodeModel, DialogView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mAppManager;
    ImageLoader mImageLoader2;

    public MerchantSearchPresenter(QrCodeModel model, DialogView rootView) {
        super(model, rootView);
    }

    private void showSearchLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSearchLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void searchMerchant(String merchantNo,String accountNo) {
        // Here doOnSubscribe follows both subscribeOn calls, so showLoading runs on the thread
        // that calls searchMerchant. The request itself still runs on io, because the subscribeOn
        // nearest the source wins.
        mModel.queryQrCode(merchantNo,accountNo)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showSearchLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideSearchLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   if (json.isSuccess()) {
                                       // the number may arrive formatted as a double, e.g. "3.0"
                                       int student = Integer.valueOf(json.getData().toString().replace(".0",""));
                                       mRootView.showDialog(student, json.getRtnInfo());

                                   } else {
                                       mRootView.showMessage(json.getRtnInfo());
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
