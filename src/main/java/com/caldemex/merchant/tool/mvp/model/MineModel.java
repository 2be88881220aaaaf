/*
 * Provides messages from DataService.getMessages and, for the message count, the profile from
 * CommonApi.getProfile. As a result, getMessageCount returns the same profile response as
 * HomeModel.getMerchantDetail and LoginModel.getLoginInfo.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import api.DataService;
import io.reactivex.Observable;
import app.mvp.MessageModel;

public class MineModel extends BaseModel implements MessageModel {

    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> getMessages() {
        return mRepositoryManager.obtainRetrofitService(DataService.class).getMessages();
    }

    @Override
    public Observable<BaseJson> getMessageCount() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
