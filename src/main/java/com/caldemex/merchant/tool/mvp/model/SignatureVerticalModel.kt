/*
 * Does the same signature upload as SignatureLandscapeModel and can also fetch a trade's detail by
 * id. Both go through DataService, and the Observable is handed back untouched.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.SignatureVerticalContract
import io.reactivex.Observable
import api.DataService
import javax.inject.Inject

@ActivityScope
class SignatureVerticalModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SignatureVerticalContract {

    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun uploadSignPic(trxNo: Int, image: String): Observable<BaseJson> {
        // This upload is identical to the landscape version, so a change to the upload call has to
        // be made in both models.
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).uploadSignPic(trxNo, image)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getDataHomeTradeDetail(id: Int): Observable<BaseJson> {
        // Sends the same request as DataHomeTradeDetailModel.getDataHomeTradeDetail.
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getDataHomeTradeDetail(id)
    }
}
