/*
 * Issues requests to two Retrofit services, CommonApi and AccountApi, each fetched from the
 * repository manager on every call. Results are returned as Observables of BaseJson. The gson and
 * application fields are set from outside via SetPwdModelMembersInjector.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.BaseModel;

import api.AccountApi;
import api.CommonApi;
import app.mvp.TransferQueryModel;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

public class SetPwdModel extends BaseModel implements TransferQueryModel {
    Gson gson;
    Application application;

    public SetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> queryTransfer(String realName, String cardNumber) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).queryTransfer(realName, cardNumber);
    }

    @Override
    public Observable<BaseJson> getTransferList() {
        // Goes to AccountApi rather than CommonApi and always sends the fixed argument
        // "updatePayPassword", so no caller input reaches this request.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getTransferList("updatePayPassword");
    }
}
