/*
 * Saves bank account details (account holder name, account number and bank name) with one server
 * request and reports the outcome to a loading-capable view. The request runs on an IO thread
 * while a loading indicator is shown from subscription until the stream finishes or is disposed. A
 * success reply calls onSaveSuccess, a failure reply shows the server's message, and thrown errors
 * go to errorHandler.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.mvp.CreditModel;
import app.mvp.LoadingView;

import com.jess.arms.utils.RxLifecycleUtils;

public class AddAndChangeBankPresenter extends BasePresenter<CreditModel, LoadingView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader router;
    AppManager dataManager;

    public AddAndChangeBankPresenter(CreditModel model, LoadingView rootView) {
        super(model, rootView);
    }


    public void saveBank(String accountName, String account, String bankName) {
        // The second subscribeOn only moves the doOnSubscribe step to the main thread, so
        // showLoading touches the view there. The request itself stays on the IO scheduler chosen
        // by the first subscribeOn.
        mModel.queryCreditLimit(accountName, account, bankName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForSave(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForSave())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onSaveSuccess();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void showLoadingForSave(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForSave() throws Exception {
        mRootView.hideLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
