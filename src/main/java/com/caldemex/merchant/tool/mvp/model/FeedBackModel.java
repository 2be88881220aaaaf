/*
 * Submits orders and reads recent ones through CommonApi. submitOrder forwards an int order type
 * with a description and a phone, and getRecentOrders takes no arguments. Both return the
 * service's Observable without subscribing.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import io.reactivex.Observable;
import app.mvp.OrderModel;

public class FeedBackModel extends BaseModel implements OrderModel {

    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> submitOrder(int orderType, String orderDesc, String orderPhone) {
        // orderType is a plain int, and the description and phone go through without any check.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .submitOrder(orderType, orderDesc, orderPhone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> getRecentOrders() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getRecentOrders();
    }
}
