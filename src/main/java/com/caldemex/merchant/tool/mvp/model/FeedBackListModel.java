/*
 * Pages through records with CommonApi.queryRecords, passing pageNum and pageSize unchanged. No
 * bounds are checked here, so the service decides what an out-of-range page returns.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import io.reactivex.Observable;
import app.mvp.RecordModel;

public class FeedBackListModel extends BaseModel implements RecordModel {

    public FeedBackListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> queryRecords(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .queryRecords(pageNum, pageSize);
    }
}
