/*
 * Looks up a QR code through DataService.queryQrCode, forwarding the code and a type given as a
 * String rather than an int. It returns the service's Observable for the caller to subscribe to.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.DataService;
import io.reactivex.Observable;
import app.mvp.QrCodeModel;

public class MerchantSearchModel extends BaseModel implements QrCodeModel {

    public MerchantSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> queryQrCode(String qrCode, String type) {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .queryQrCode(qrCode, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
