/*
 * Uploads a base64-encoded signature for an order number and tells the view when the upload
 * succeeds. One Rx chain runs the model's upload on io, shows and hides loading on the main
 * thread, binds to the view's lifecycle and sends stream errors to mErrorHandler.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import app.mvp.SignatureLandscapeContract
import app.mvp.SignatureLandscapeView
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class SignatureLandscapePresenter(model: SignatureLandscapeContract,
                                  rootView: SignatureLandscapeView) : BasePresenter<SignatureLandscapeContract, SignatureLandscapeView>(model, rootView) {
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var application: Application
    @Inject lateinit var imageLoader: com.jess.arms.http.imageloader.ImageLoader
    @Inject lateinit var appManager: com.jess.arms.integration.AppManager

    fun uploadSignature(orderNo: Int, base64: String) {
        // showLoading runs on the main thread because doOnSubscribe sits above
        // subscribeOn(mainThread); the upload itself is subscribed on io.
        mModel.uploadSignPic(orderNo, base64)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose<BaseJson>(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson) {
                        // The body of a successful response is not read; only isSuccess decides
                        // between onSignatureUploaded and showing rtnInfo.
                        if (baseJson.isSuccess) {
                            mRootView.onSignatureUploaded()
                        } else {
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })
    }
}
