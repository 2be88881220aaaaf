/*
 * Backs BankQueryModel with two calls. queryBankByName asks AccountApi.sendCode with the fixed
 * action "forgetPassword", placing idCard first and name last. queryBankByCode sends a code with
 * idCard and name to CommonApi.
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
import app.mvp.BankQueryModel;

public class ForgetPwdModel extends BaseModel implements BankQueryModel {

    public ForgetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;


    @Override
    public Observable<BaseJson> queryBankByName(String idCard, String name) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .sendCode(idCard, "forgetPassword", name);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> queryBankByCode(String code, String idCard, String name) {
        // Here the code leads the argument list, ahead of idCard and name.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .queryBankByCode(code, idCard, name);
    }
}
