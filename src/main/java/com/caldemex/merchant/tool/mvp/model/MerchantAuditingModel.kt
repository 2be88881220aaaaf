/*
 * Holds only the injected Gson and Application plus BaseModel's repository manager for a merchant
 * auditing screen, issues no requests of its own, and leaves its teardown to BaseModel.
 */
package com.caldemex.merchant.tool.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.mvp.MerchantAuditingContract
import javax.inject.Inject

@ActivityScope
class MerchantAuditingModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MerchantAuditingContract {

    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
