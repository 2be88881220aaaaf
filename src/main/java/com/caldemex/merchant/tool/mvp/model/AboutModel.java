/*
 * Checks for an app update by calling AccountApi.getAppInfo through the Retrofit service held by
 * the repository manager, and hands back the resulting Observable<BaseJson>. Subscribing to it is
 * left to the caller, and MainModel calls the same endpoint with a device id.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.AccountApi;
import io.reactivex.Observable;
import app.mvp.AppUpdateModel;

public class AboutModel extends BaseModel implements AppUpdateModel {

    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> getAppUpdate() {
        // Type 0 is also what MainModel.getImage sends. Here the first argument comes from AppUtils.getAppVersionName()
        // instead of from the caller.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .getAppInfo(com.blankj.utilcode.util.AppUtils.getAppVersionName(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
