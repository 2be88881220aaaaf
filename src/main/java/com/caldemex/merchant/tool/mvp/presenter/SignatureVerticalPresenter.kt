/*
 * Loads trade detail for an order number and uploads a base64 signature for it. Both methods use
 * the same chain. The model call is subscribed on io, showLoading and hideLoading run on the main
 * thread, and the subscription is disposed with the view. Stream errors go to mErrorHandler.
 * Unsuccessful responses show rtnInfo. Neither method depends on the other having run first.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import app.mvp.SignatureVerticalContract
import app.mvp.SignatureVerticalView
import com.caldemex.merchant.tool.app.base.BaseJson
import com.caldemex.merchant.tool.app.util.JsonUtils
import com.caldemex.merchant.tool.mvp.model.entity.DataHomeTradeDetailBean
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class SignatureVerticalPresenter(model: SignatureVerticalContract, rootView: SignatureVerticalView) :
        BasePresenter<SignatureVerticalContract, SignatureVerticalView>(model, rootView) {
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var application: Application
    @Inject lateinit var imageLoader: com.jess.arms.http.imageloader.ImageLoader
    @Inject lateinit var appManager: com.jess.arms.integration.AppManager

    fun requestTradeDetail(orderNo: Int) {
        // doFinally comes after observeOn(mainThread), so hideLoading runs on the main thread
        // whether the request completes, fails or is disposed by the lifecycle binding.
        mModel.getDataHomeTradeDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose<BaseJson>(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            // data is written to JSON and parsed again as DataHomeTradeDetailBean;
                            // a null result shows a fixed error message and returns from onNext.
                            val bean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.data), DataHomeTradeDetailBean::class.java)
                                    ?: return mRootView.showMessage("数据错误")
                            // The elvis return above means bean is non-null here.
                            mRootView.showTradeDetail(bean!!)
                        } else {
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })
    }

    fun uploadSignature(orderNo: Int, base64: String) {
        // Uses the same chain and the same success handling as
        // SignatureLandscapePresenter.uploadSignature.
        mModel.uploadSignPic(orderNo, base64)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose<BaseJson>(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson) {
                        // The response body is ignored on success; only isSuccess decides.
                        if (baseJson.isSuccess) {
                            mRootView.onSignatureUploaded()
                        } else {
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })
    }
}
