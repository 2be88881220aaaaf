/*
 * Gathers data for the HomeContract from three Retrofit services. It reads a status summary from
 * AccountApi.queryStatus with the fixed argument 1, the profile from CommonApi as the merchant
 * detail, home data from DataService, and a count from CommonApi. Each call fetches its service
 * from the repository manager and returns an independent Observable, so the caller decides whether
 * they run together or one after another.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.AccountApi;
import api.CommonApi;
import api.DataService;
import io.reactivex.Observable;
import app.mvp.HomeContract;

public class HomeModel extends BaseModel implements HomeContract {

    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> getStatusSummary() {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .queryStatus(1);
    }

    @Override
    public Observable<BaseJson> getMerchantDetail() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getProfile();
    }

    @Override
    public Observable<BaseJson> getData() {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .getHomeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> getCount() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getCount();
    }
}
