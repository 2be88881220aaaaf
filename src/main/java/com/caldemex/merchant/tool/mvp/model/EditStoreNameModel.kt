/*
 * Sends a new store name to the server through DataService and returns the response Observable,
 * with one instance for each fragment component.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.EditStoreNameContract
import io.reactivex.Observable
import api.DataService
import javax.inject.Inject

@FragmentScope
class EditStoreNameModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), EditStoreNameContract {

    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    // storeName goes out exactly as given, because this model does no trimming or empty-name
    // check.
    override fun changeStoreName(storeName: String): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).changeStoreName(storeName)
    }

    // Only delegates to BaseModel's teardown, and releases nothing of its own.
    override fun onDestroy() {
        super.onDestroy()
    }
}
