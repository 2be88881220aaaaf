/*
 * Loads a bank card screen in two separate requests. loadBankInfo parses data into one MyBankBean
 * and calls showMyBank, showing loading on subscribe and hiding it in doFinally. loadBankRecords
 * parses data into a list of BankRecordListBean and calls showBankRecords without any loading
 * indicator. Both observe on the main thread, are bound to the view's lifecycle, and show rtnInfo
 * when isSuccess is false. Neither request reads the other's result, so the two can be called in
 * either order.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.BankRecordView;
import app.mvp.CardModel;
import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.BankRecordListBean;
import com.caldemex.merchant.tool.mvp.model.entity.MyBankBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.http.imageloader.ImageLoader;
import org.json.JSONException;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * 我的银行卡
 */
public class MyBankPresenter extends BasePresenter<CardModel, BankRecordView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mAppManager;
    ImageLoader mImageLoader2;

    public MyBankPresenter(CardModel model, BankRecordView rootView) {
        super(model, rootView);
    }

    private void showBankLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideBankLoading() throws Exception {
        mRootView.hideLoading();
    }


    public void loadBankInfo() {
        // The request runs on io; doOnSubscribe sits before subscribeOn(main), so showLoading runs
        // on the main thread.
        mModel.getCardList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showBankLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideBankLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   if (json.isSuccess()) {
                                       // Untyped data is written to JSON text and parsed again as
                                       // MyBankBean.
                                       MyBankBean result = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), MyBankBean.class);
                                       mRootView.showMyBank(result);

                                   } else {
                                       mRootView.showMessage(json.getRtnInfo());
                                   }
                               }
                           }

                );
    }

    public void loadBankRecords() {
        // There is no doOnSubscribe or doFinally here, so this call leaves the view's loading
        // state unchanged.
        mModel.getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   if (json.isSuccess()) {
                                       try {
                                           // The TypeToken carries the generic element type, so
                                           // each item is parsed as a BankRecordListBean.
                                           List<BankRecordListBean> result = JsonUtils.fromJsonList(JsonUtils.toJson(json.getData()),
                                                   new TypeToken<List<BankRecordListBean>>() {
                                                   });
                                           mRootView.showBankRecords(result);
                                       } catch (JSONException e) {
                                           // A parse failure is only printed; showBankRecords is
                                           // not called, so the view keeps its previous records.
                                           e.printStackTrace();
                                       }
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
