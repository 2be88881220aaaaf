/*
 * Wraps three CommonApi calls behind the MerchantModel interface: submitting a merchant's identity
 * and account details, reading a certification status by type, and applying for credit. Each
 * method obtains the Retrofit service from the repository manager, forwards its arguments
 * unchanged and in the same order, and returns the service's Observable<BaseJson> for the caller
 * to subscribe to.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import io.reactivex.Observable;
import app.mvp.MerchantModel;

public class AddAddressModel extends BaseModel implements MerchantModel {

    public AddAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> submitMerchant(int type, String name, String idCard, String phone, String accountNumber, int certificateType) {
        // type and certificateType go through as plain ints, so they always carry a value.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).submitMerchant(type, name, idCard, phone, accountNumber, certificateType);
    }

    @Override
    public Observable<BaseJson> getCertificationStatus(int type) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getCertificationStatus(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unlike submitMerchant, this takes no type argument and carries a bank code alongside the
     * private account.
     */
    @Override
    public Observable<BaseJson> applyCredit(String name, String idCard, String privateAccount, String bankCode, int certificateType) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).applyCredit(name, idCard, privateAccount, bankCode, certificateType);
    }
}
