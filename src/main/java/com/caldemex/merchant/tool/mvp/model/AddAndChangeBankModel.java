/*
 * Looks up a credit limit through CommonApi.queryCreditLimit, forwarding the name, ID card and
 * account in that order, and returns the service's Observable without subscribing to it.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import io.reactivex.Observable;
import app.mvp.CreditModel;

public class AddAndChangeBankModel extends BaseModel implements CreditModel {

    public AddAndChangeBankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    /**
     * No checks are made here; whatever strings the caller passes are forwarded as given.
     */
    @Override
    public Observable<BaseJson> queryCreditLimit(String name, String idCard, String account) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .queryCreditLimit(name, idCard, account);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
