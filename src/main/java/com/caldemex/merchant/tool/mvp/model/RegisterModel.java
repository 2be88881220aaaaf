/*
 * Sends registration and verification requests through the CommonApi Retrofit service, fetched
 * from the repository manager passed to the constructor. Each method returns an Observable of
 * BaseJson. The gson and application fields are assigned afterwards by
 * RegisterModelMembersInjector.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import app.mvp.RegisterContract;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

public class RegisterModel extends BaseModel implements RegisterContract {
    Gson gson;
    Application application;

    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> submitRegister(String phone, String verifyCode, String invite) {
        // Inserts the fixed string "register" as the second argument, between the phone and the
        // verification code, so callers pass only three values.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).submitRegister(phone, "register", verifyCode, invite);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> verifyRegister(String code, String imgCode, String phone, String type, int content) {
        // Passes all five arguments through to CommonApi.verifyRegister unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).verifyRegister(code, imgCode, phone, type, content);
    }
}
