/*
 * Fetches a DownTicketBean for an order id and passes it to the view's showTicket. The model
 * observable is subscribed on io, loading is shown and hidden on the main thread, and the
 * subscription is disposed with the view's lifecycle. Stream errors go to mErrorHandler; an
 * unsuccessful response shows its rtnInfo.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import app.mvp.PurchaseOrderContract
import app.mvp.PurchaseOrderView
import com.caldemex.merchant.tool.app.base.BaseJson
import com.caldemex.merchant.tool.app.util.JsonUtils
import com.caldemex.merchant.tool.mvp.model.entity.DownTicketBean
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class PurchaseOrderPresenter(model: PurchaseOrderContract, rootView: PurchaseOrderView) :
        BasePresenter<PurchaseOrderContract, PurchaseOrderView>(model, rootView) {
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var application: Application
    @Inject lateinit var imageLoader: com.jess.arms.http.imageloader.ImageLoader
    @Inject lateinit var appManager: com.jess.arms.integration.AppManager


    /**
     * Fetches through the model's getDownTicket with id and renders via showTicket, the same
     * handling as NoSignListPresenter.requestDownTicket.
     */
    fun requestOrder(id: Int) {
        // Order matters: subscribeOn(io) nearest the source runs the model call on io, while
        // subscribeOn(mainThread) placed after doOnSubscribe makes showLoading run on the main
        // thread.
        mModel.getDownTicket(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose<BaseJson>(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson) {
                        // isSuccess decides the branch. Only a true response is parsed, so a false
                        // one never reaches JsonUtils.
                        if (baseJson.isSuccess) {
                            // A null parse result shows a fixed error message and returns, so
                            // showTicket never receives null.
                            val bean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.data), DownTicketBean::class.java)
                                    ?: return mRootView.showMessage("数据错误")
                            mRootView.showTicket(bean)
                        } else {
                            // For an unsuccessful response the server's rtnInfo is shown as is;
                            // loading is still cleared by doFinally.
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })
    }
}
