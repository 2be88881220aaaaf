/*
 * Reads card data from BankApi: getCardList fetches the card list and getBalance fetches the
 * balance, both without arguments. BankNameListModel.getSummary uses the same service; here each
 * call again obtains it from the repository manager and returns an unsubscribed Observable.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.BankApi;
import io.reactivex.Observable;
import app.mvp.CardModel;

public class MyBankModel extends BaseModel implements CardModel {

    public MyBankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public Observable<BaseJson> getCardList() {
        return mRepositoryManager.obtainRetrofitService(BankApi.class)
                .getCardList();
    }

    @Override
    public Observable<BaseJson> getBalance() {
        return mRepositoryManager.obtainRetrofitService(BankApi.class)
                .getBalance();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
