/*
 * Connects a PurchaseOrderImageContract model to a PurchaseOrderImageView through BasePresenter;
 * it makes no requests of its own, and onDestroy only defers to the base class.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import app.mvp.PurchaseOrderImageContract
import app.mvp.PurchaseOrderImageView
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class PurchaseOrderImagePresenter(model: PurchaseOrderImageContract, rootView: PurchaseOrderImageView) :
        BasePresenter<PurchaseOrderImageContract, PurchaseOrderImageView>(model, rootView) {
    /**
     * These lateinit fields are filled by injection, and reading one earlier throws.
     */
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var application: Application
    @Inject lateinit var imageLoader: com.jess.arms.http.imageloader.ImageLoader
    @Inject lateinit var appManager: com.jess.arms.integration.AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
