/*
 * Loads a paged list from DataService's noSignList endpoint and, for a single entry, its receipt
 * link by id. Each Retrofit Observable goes straight back to the fragment-scoped caller.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.NoSignListContract
import io.reactivex.Observable
import api.DataService
import javax.inject.Inject

@FragmentScope
class NoSignListModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), NoSignListContract {

    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun getNoSignList(pageNum: Int, pageSize: Int): Observable<BaseJson> {
        // Unlike the bank search, both the page number and the page size come from the caller, and
        // they are forwarded in that order.
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).noSignList(pageNum,pageSize)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // 获取小票url
    override fun getDownTicket(id: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getDownTicket(id)
    }
}
