/*
 * Backs a SettingsModel with three DataService calls: saving settings from an ID card and name,
 * updating them with an account, ID card and a rate range, and fetching a paged settings list.
 * Each call forwards its arguments unchanged and returns the service's Observable.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.DataService;
import io.reactivex.Observable;
import app.mvp.SettingsModel;

public class CreditCertificationModel extends BaseModel implements SettingsModel {

    public CreditCertificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> saveSettings(String idCard, String name) {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .saveSettings(idCard, name);
    }

    @Override
    public Observable<BaseJson> updateSettings(String account, String idCard, String maxRate, String minRate) {
        // maxRate comes before minRate and both travel as strings, so any number formatting is
        // left to the caller.
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .updateSettings(account, idCard, maxRate, minRate);
    }

    @Override
    public Observable<BaseJson> getSettingsList(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .getSettingsList(pageNum, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
