/*
 * Handles password state and changes. getPasswordStatus asks AccountApi.getStatus for the fixed
 * key "updatepassword", and changePassword sends the old and new password to CommonApi in that
 * order.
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
import app.mvp.PasswordModel;

public class ChangePwdModel extends BaseModel implements PasswordModel {

    public ChangePwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> getPasswordStatus() {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .getStatus("updatepassword");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> changePassword(String oldPwd, String pwd) {
        // oldPwd must come first; swapping the arguments would send the new password as the old
        // one.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .changePassword(oldPwd, pwd);
    }
}
