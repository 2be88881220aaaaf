/*
 * Reads user data from CommonApi: getUserInfo takes no arguments and queryByKey forwards a single
 * key string unchanged. Each method obtains the Retrofit service from the repository manager and
 * returns its Observable without subscribing.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import io.reactivex.Observable;
import app.mvp.UserInfoModel;

public class MyAddressListModel extends BaseModel implements UserInfoModel {

    public MyAddressListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getUserInfo();
    }

    @Override
    public Observable<BaseJson> queryByKey(String key) {
        // The key goes through without any check.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).queryByKey(key);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
