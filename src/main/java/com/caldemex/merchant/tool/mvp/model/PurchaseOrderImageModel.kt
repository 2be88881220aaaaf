/*
 * Declares no requests of its own: it carries only the injected Gson and Application plus
 * BaseModel's repository manager for a purchase order image screen, and its teardown defers to
 * BaseModel.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.PurchaseOrderImageContract
import javax.inject.Inject

@ActivityScope
class PurchaseOrderImageModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PurchaseOrderImageContract {

    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
