/*
 * Fetches the receipt link for a purchase order entry by id from DataService, with one instance
 * for each fragment component.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.PurchaseOrderContract
import io.reactivex.Observable
import api.DataService
import javax.inject.Inject

@FragmentScope
class PurchaseOrderModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PurchaseOrderContract {

    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // 获取小票url
    override fun getDownTicket(id: Int): Observable<BaseJson> {
        // This is the same endpoint that NoSignListModel and DataHomeTradeDetailModel call, and
        // the returned Observable is cold, so no request leaves until something subscribes.
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getDownTicket(id)
    }
}
