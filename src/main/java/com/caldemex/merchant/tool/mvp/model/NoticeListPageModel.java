/*
 * Exposes the BranchModel requests by forwarding them to the CommonApi Retrofit service. The
 * service is obtained from the repository manager given at construction on every call, and each
 * result comes back as an Observable of BaseJson. The gson and application fields are set from
 * outside by NoticeListPageModelMembersInjector.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.BaseModel;

import api.CommonApi;
import app.mvp.BranchModel;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

public class NoticeListPageModel extends BaseModel implements BranchModel {
    Gson gson;
    Application application;

    public NoticeListPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> submitBranch(int selectAccountType, int selectedIndex, int bankAreaIndex, String bankZhiHang, String bankHangHao) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).submitBranch(selectAccountType, selectedIndex, bankAreaIndex, bankZhiHang, bankHangHao);
    }

    @Override
    public Observable<BaseJson> queryBranchList(Integer p, Integer c, int bankId) {
        // The interface method queryBranchList maps onto CommonApi.queryBranch. The nullable
        // Integer arguments p and c and the int bankId are passed through in the same order.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).queryBranch(p, c, bankId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
