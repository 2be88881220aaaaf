/*
 * Declares a presenter with no methods of its own. It passes the model and view to BasePresenter
 * and receives four lateinit dependencies by field injection, which must be injected before any of
 * them is read.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import com.jess.arms.integration.AppManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import com.jess.arms.http.imageloader.ImageLoader
import app.mvp.MerchantAuditingContract
import app.mvp.MerchantAuditingView

@ActivityScope
class MerchantAuditingPresenter @Inject
constructor(model: MerchantAuditingContract, rootView: MerchantAuditingView) : BasePresenter<MerchantAuditingContract, MerchantAuditingView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var imageLoader: ImageLoader
}
