/*
 * Fetches a single trade's detail and its receipt link by trade id, and returns each Retrofit
 * Observable from DataService as it is. No mapping or error handling happens here, so callers
 * parse the BaseJson and choose the schedulers.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.DataHomeTradeDetailContract
import io.reactivex.Observable
import api.DataService
import javax.inject.Inject

@ActivityScope
class DataHomeTradeDetailModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), DataHomeTradeDetailContract {

    // Dagger fills these fields by members injection after the constructor runs, so reading either
    // lateinit field earlier throws UninitializedPropertyAccessException.
    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // 交易详情
    override fun getDataHomeTradeDetail(id: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getDataHomeTradeDetail(id)
    }

    // 获取小票url
    override fun getDownTicket(id: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getDownTicket(id)
    }
}
