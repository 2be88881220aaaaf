/*
 * Uploads a captured signature image for a transaction number through DataService and returns the
 * Retrofit Observable unchanged for the landscape signature screen.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.SignatureLandscapeContract
import io.reactivex.Observable
import api.DataService
import javax.inject.Inject

@ActivityScope
class SignatureLandscapeModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SignatureLandscapeContract {

    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun uploadSignPic(trxNo: Int, image: String): Observable<BaseJson> {
        // image is sent as a String exactly as received, so any encoding of the picture must
        // already be done by the caller.
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).uploadSignPic(trxNo, image)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
