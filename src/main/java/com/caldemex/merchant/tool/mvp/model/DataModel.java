/*
 * Serves rate data from DataService. queryRate runs a filtered, paged rate search and getRateList
 * fetches the rate list, each returning the service's Observable.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.DataService;
import io.reactivex.Observable;
import app.mvp.RateModel;

public class DataModel extends BaseModel implements RateModel {

    public DataModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> queryRate(String merchantNo, String userCode, Integer pageNum, Integer pageSize, Double payRateMin, Double payRateMax, int status, int payType) {
        // The boxed pageNum, pageSize and rate bounds may be null and are passed as given, while
        // status and payType are plain ints and always carry a value. All eight go on in the order
        // they arrive.
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .queryRate(merchantNo, userCode, pageNum, pageSize, payRateMin, payRateMax, status, payType);
    }

    @Override
    public Observable<BaseJson> getRateList() {
        return mRepositoryManager.obtainRetrofitService(DataService.class).getRateList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
