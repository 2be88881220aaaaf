/*
 * Reads and changes profile data. queryProfile forwards ID card, name and account to CommonApi,
 * while updateProfile sends a mobile and code to AccountApi.authenticate with the fixed action
 * "changeMobile".
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.AccountApi;
import api.CommonApi;
import io.reactivex.Observable;
import app.mvp.ProfileModel;

public class ChangePhoneModel extends BaseModel implements ProfileModel {

    public ChangePhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> queryProfile(String idCard, String name, String account) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .queryProfile(idCard, name, account);
    }

    @Override
    public Observable<BaseJson> updateProfile(String mobile, String code) {
        // The action string sits between mobile and code. LoginModel.authDevice uses the same call
        // with "deviceAuth".
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .authenticate(mobile,"changeMobile",code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
