/*
 * Both methods send a device id to AccountApi.getAppInfo and differ only in the int type: getImage
 * passes 0 and uploadImage passes 2.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.AccountApi;
import io.reactivex.Observable;
import app.mvp.ImageModel;

public class MainModel extends BaseModel implements ImageModel {

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> getImage(String deviceId) {
        return  mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .getAppInfo(deviceId, 0);
    }

    @Override
    public Observable<BaseJson> uploadImage(String deviceId) {
        // No image data is sent; only the device id and type 2 reach the service.
        return  mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .getAppInfo(deviceId, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
