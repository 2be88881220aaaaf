/*
 * Wraps three requests on the CommonApi Retrofit service. Each method fetches the service from the
 * repository manager passed to the constructor and returns the resulting Observable of BaseJson
 * for the caller to subscribe to. The gson and application fields are set from outside through
 * NoticeListModelMembersInjector.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import app.mvp.BankCardModel;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

public class NoticeListModel extends BaseModel implements BankCardModel {
    Gson gson;
    Application application;

    public NoticeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> getNoticeDetail(int id) {
        // Reuses the same CommonApi.queryBranch call that queryBranch below makes, passing null,
        // the caller's id and the constant 3 as its three arguments, so a caller supplies only the
        // id.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).queryBranch(null, id, 3);
    }

    @Override
    public Observable<BaseJson> submitBankCard(int selectAccountType, int selectedIndex, int bankAreaIndex, String bankZhiHang, String bankHangHao) {
        // Forwards all five arguments to CommonApi.submitBranch unchanged and in the same order.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).submitBranch(selectAccountType, selectedIndex, bankAreaIndex, bankZhiHang, bankHangHao);
    }

    @Override
    public Observable<BaseJson> queryBranch(Integer p, Integer c, int bankId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).queryBranch(p, c, bankId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
