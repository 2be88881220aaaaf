/*
 * Serves an address list screen with two requests. deleteAddress sends a code through queryByKey
 * and calls showEmpty on the view on success. loadAddressList fetches getUserInfo and parses data
 * into a list of AddressInfoBean. Each request shows loading on subscribe, hides it in doFinally,
 * observes on the main thread and is bound to the view's lifecycle. On every failure path it
 * reaches, loadAddressList still calls showAddressList, passing null.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.AddressListView;
import app.mvp.UserInfoModel;
import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.AddressInfoBean;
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

public class MyAddressListPresenter extends BasePresenter<UserInfoModel, AddressListView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mAppManager;
    ImageLoader mImageLoader2;

    public MyAddressListPresenter(UserInfoModel model, AddressListView rootView) {
        super(model, rootView);
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDeleteLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void deleteAddress(String code) {
        // On success the view is told to show its empty state rather than being given a new list;
        // failures show rtnInfo.
        mModel.queryByKey(code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showDeleteLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDeleteLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   if (json.isSuccess()) {
                                       mRootView.showEmpty();

                                   } else {
                                       mRootView.showMessage(json.getRtnInfo());
                                   }
                               }
                           }
                );
    }

    private void showListLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideListLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void loadAddressList() {
        // As in deleteAddress, the request runs on io, and doOnSubscribe, placed before
        // subscribeOn(main), shows loading on the main thread.
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showListLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideListLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   if (json.isSuccess()) {
                                       try {
                                           // data is serialized to JSON text and parsed back as a
                                           // List; the TypeToken keeps the element type that
                                           // generics would otherwise erase.
                                           List<AddressInfoBean> result = JsonUtils.fromJsonList(JsonUtils.toJson(json.getData()),
                                                   new TypeToken<List<AddressInfoBean>>() {
                                                   });
                                           mRootView.showAddressList(result);
                                       } catch (JSONException e) {
                                           // A parse failure still ends with null, so the view
                                           // gets an answer for this load.
                                           mRootView.showAddressList(null);
                                           e.printStackTrace();
                                       }

                                   } else {
                                       // An unsuccessful response also clears the list; unlike
                                       // deleteAddress, no rtnInfo message is shown.
                                       mRootView.showAddressList(null);
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   // super.onError comes first, so mErrorHandler still sees the
                                   // error before the view receives null.
                                   super.onError(t);
                                   mRootView.showAddressList(null);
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
