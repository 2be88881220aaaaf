/*
 * Supplies the ConfigModel config request by calling CommonApi.getMerchantInfo with the fixed
 * argument 1, so the caller cannot choose that value. The Observable comes back unsubscribed.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import io.reactivex.Observable;
import app.mvp.ConfigModel;

public class DYMerchantInfoModel extends BaseModel implements ConfigModel {

    public DYMerchantInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> getConfig() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getMerchantInfo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
