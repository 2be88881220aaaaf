/*
 * Feeds a data home screen with two independent requests: a count of items not yet signed, and a
 * filtered, paged list. Neither request shows a loader. Both run on IO, deliver on the main
 * thread, are bound to the view's lifecycle, and send transport errors to the injected handler.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.DataHomeView;
import app.mvp.RateModel;
import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.DataHomeListBean;
import com.caldemex.merchant.tool.mvp.model.entity.NoSignCountBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class DataPresenter extends BasePresenter<RateModel, DataHomeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public DataPresenter(RateModel model, DataHomeView rootView) {
        super(model, rootView);
    }


    public void loadNoSignCount() {
        mModel.getRateList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                @Override
                public void onNext(BaseJson json) {
                    // If the view reference is already gone when the reply arrives, the callback
                    // returns and does nothing rather than dereference null.
                    if (mRootView == null) {
                        return;
                    }
                    if (json.isSuccess()) {
                        // The data field is serialised back to JSON and parsed as NoSignCountBean
                        // before being handed to the view.
                        NoSignCountBean noSignCountBean = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), NoSignCountBean.class);
                        mRootView.showNoSignCount(noSignCountBean);
                    } else {
                        mRootView.showMessage(json.getRtnInfo());
                    }
                }
            });
    }

    /**
     * Filters are passed to the model unchanged. Status, device type and the two amount bounds are
     * boxed, so they can be null; currentPage and pageSize select the page.
     */
    public void loadDataHomeList(String beginTime, String endTime, Integer status,
        Integer deviceType, Double amountS, Double amountE, int currentPage,
        int pageSize) {
        mModel.queryRate(beginTime, endTime, status, deviceType, amountS, amountE, currentPage, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                @Override
                public void onNext(BaseJson json) {
                    if (mRootView == null) {
                        return;
                    }
                    if (json.isSuccess()) {
                        try {

                            List<DataHomeListBean> dataHomeListBeans = JsonUtils.fromJsonList(JsonUtils.toJson(json.getData()), new TypeToken<List<DataHomeListBean>>() {
                            });
                            mRootView.showDataHomeList(dataHomeListBeans);
                        } catch (JSONException e) {
                            // A list that cannot be parsed is shown as an empty list, so on a
                            // successful reply the view always receives a non-null list.
                            mRootView.showDataHomeList(new ArrayList<>());
                            e.printStackTrace();
                        }
                    } else {
                        mRootView.showMessage(json.getRtnInfo());
                    }
                }

            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference once the base teardown has run.
        this.errorHandler = null;
    }
}
