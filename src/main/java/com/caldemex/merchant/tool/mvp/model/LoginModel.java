/*
 * Covers sign-in and sign-up. login and authDevice go to AccountApi with the fixed action strings
 * "login" and "deviceAuth", and getLoginInfo reads the profile from CommonApi. registerAccount
 * submits a new account with identity and bank details to CommonApi, in the service's own argument
 * order with name ahead of pwd. Every method returns the service's Observable unsubscribed.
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
import app.mvp.LoginContract;

public class LoginModel extends BaseModel implements LoginContract {

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> login(String account, String pwd, String deviceNo) {
        // The action "login" goes second, between account and pwd.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .login(account, "login", pwd, deviceNo);
    }

    @Override
    public Observable<BaseJson> authDevice(String code) {
        // The code fills the first argument and an empty string fills the last.
        // ChangePhoneModel.updateProfile does the reverse, putting the mobile first and the code
        // last.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .authenticate(code, "deviceAuth", "");
    }

    @Override
    public Observable<BaseJson> getLoginInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getProfile();
    }

    @Override
    public Observable<BaseJson> registerAccount(String account, String pwd, String name, String idCard, String privateAccount, String bankCode, String bankName, String bankBranch, String reserved, String branchName, String branchCode) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .registerAccount(account, name, pwd, idCard, privateAccount, bankCode, bankName, bankBranch, branchName, branchCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
