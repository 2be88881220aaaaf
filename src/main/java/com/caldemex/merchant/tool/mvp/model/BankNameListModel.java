/*
 * Serves statistics and summary reads through two Retrofit services: DataService for the plain and
 * paged statistics queries, and BankApi for the summary. Every method fetches its service from the
 * repository manager on each call and returns the resulting Observable.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.BankApi;
import api.DataService;
import io.reactivex.Observable;
import app.mvp.StatisticsModel;

public class BankNameListModel extends BaseModel implements StatisticsModel {

    public BankNameListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> getStatistics() {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .getStatistics();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> getSummary() {
        return mRepositoryManager.obtainRetrofitService(BankApi.class)
                .getSummary();
    }

    @Override
    public Observable<BaseJson> queryStatistics(int pageNum, int pageSize, String merchantId) {
        // pageNum, pageSize and merchantId go straight to the service. The paging numbers are not
        // checked, so their base and limits are whatever the service applies.
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .queryStatistics(pageNum, pageSize, merchantId);
    }
}
