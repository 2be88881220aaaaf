/*
 * Saves a region, given as three names and three codes, through DataService and returns the
 * response Observable for the work area screen.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.WorkAreaContract
import io.reactivex.Observable
import api.DataService
import javax.inject.Inject

@ActivityScope
class WorkAreaModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WorkAreaContract {

    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun saveRegion(proName: String, cityName: String, countryName: String, proCode: Int, cityCode: Int, countryCode: Int): Observable<BaseJson> {
        // Names and codes are forwarded in matching order (pro, city, country), so each name must
        // sit in the same position as its code, and swapped arguments are not caught here.
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).saveRegion(proName, cityName, countryName, proCode, cityCode, countryCode)
    }
}
