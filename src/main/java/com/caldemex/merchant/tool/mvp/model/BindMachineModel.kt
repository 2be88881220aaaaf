/*
 * Wraps the machine requests for a bind-machine screen: binding and unbinding a device by serial
 * number, and fetching the user profile. Each method looks up a Retrofit service through the
 * repository manager held by BaseModel. It hands back that service's Observable untouched, so
 * nothing is sent until a caller subscribes, and the caller picks the threads.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.BindMachineContract
import io.reactivex.Observable
import api.DataService
import api.CommonApi
import javax.inject.Inject

@ActivityScope
class BindMachineModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), BindMachineContract {

    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    // type is forwarded unchanged alongside the serial number, and no check of its value is made
    // here.
    override fun bindMachine(machineSn: String, type: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).merchantBindMachine(machineSn, type)
    }

    override fun unbindMachine(machineSn: String): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).merchantUnBindMachine(machineSn)
    }

    // The user profile comes from CommonApi rather than DataService, and is read as a property, not called.
    override fun getUserInfo(): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(CommonApi::class.java).profile
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
