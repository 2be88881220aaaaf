/*
 * Searches banks by keyword one page at a time, forwarding each call to DataService and returning
 * its Observable unchanged.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.KDBSearchBankContract
import io.reactivex.Observable
import api.DataService
import javax.inject.Inject

@ActivityScope
class KDBSearchBankModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), KDBSearchBankContract {

    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun getBanks(keyword: String, pageNum: Int): Observable<BaseJson> {
        // The page size is fixed at 20 in this call, so a presenter can vary only keyword and
        // pageNum, and changing the size means editing this literal.
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getBanks(keyword,pageNum,20)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
