/*
 * Fetches share data from the AccountApi Retrofit service, obtained from the repository manager on
 * each call. Both methods return an Observable of BaseJson for the caller to subscribe to. The
 * gson and application fields are assigned by SplashModelMembersInjector.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.BaseModel;

import api.AccountApi;
import app.mvp.ShareModel;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

public class SplashModel extends BaseModel implements ShareModel {
    Gson gson;
    Application application;

    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> getShareLink(String type) {
        // Sends the caller's type together with the constant 0 as the second argument.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getShareLink(type, 0);
    }

    @Override
    public Observable<BaseJson> getShareInfo() {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getShareInfo();
    }
}
