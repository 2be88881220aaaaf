/*
 * Talks to merchant services behind MerchantInfoModel. requestVerificationCode sends a mobile,
 * certificate number and account number to AccountApi.queryMerchant, and updateMerchantInfo
 * submits a full merchant record to DataService. The two query methods read merchant info and
 * status from DataService. Each call obtains its Retrofit service from the repository manager and
 * returns an unsubscribed Observable; the status query is the one path that can return null
 * instead.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.AccountApi;
import api.DataService;
import io.reactivex.Observable;
import app.mvp.MerchantInfoModel;

public class DYAddMerchantModel extends BaseModel implements MerchantInfoModel {

    public DYAddMerchantModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> requestVerificationCode(String mobile, String certNo, String accountNumber) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .queryMerchant(mobile, certNo, accountNumber);
    }

    /**
     * All eighteen values are forwarded in declaration order, and only city is altered. Comparing
     * the Integer city with -1 unboxes it, so a null city throws NullPointerException before any
     * request is built.
     */
    @Override
    public Observable<BaseJson> updateMerchantInfo(String orderNo, String merchantNo, String merchantName,
                                                   String legalName, String certNo, String linker, String phone,
                                                   String email, Integer areaCode, Integer categoryId, Integer province,
                                                   Integer city, String detailAddress, Integer accountType,
                                                   Integer bankNo, Integer payType, Integer sourceType,
                                                   String orgCode) {
        // A city of -1 means none was chosen and is sent as null
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .updateMerchantInfo(orderNo, merchantNo, merchantName, legalName, certNo, linker, phone, email,
                        areaCode, categoryId, province, city == -1 ? null : city, detailAddress, accountType,
                        bankNo, payType, sourceType, orgCode);
    }

    @Override
    public Observable<BaseJson> queryMerchantInfo(String id, String keyword, int type) {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .queryMerchantInfo(id, keyword);
    }

    @Override
    public Observable<BaseJson> queryMerchantStatus(String id, int type) {

        // Only type 9530 reaches DataService.queryMerchantStatus; any other type returns null
        // rather than an Observable.
        if (type == 9530) {
            return mRepositoryManager.obtainRetrofitService(DataService.class)
                    .queryMerchantStatus(id);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
