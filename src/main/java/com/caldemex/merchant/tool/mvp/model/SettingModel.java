/*
 * Requests and refreshes a token through the CommonApi Retrofit service, obtained from the
 * repository manager on each call. Both methods return an Observable of BaseJson. The gson and
 * application fields are filled in by SettingModelMembersInjector.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import app.mvp.TokenModel;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

public class SettingModel extends BaseModel implements TokenModel {
    Gson gson;
    Application application;

    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> getToken() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getToken();
    }

    @Override
    public Observable<BaseJson> refreshToken(String token) {
        // Passes the caller's token string straight to CommonApi.refreshToken.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).refreshToken(token);
    }
}
