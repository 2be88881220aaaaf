/*
 * Loads a paged list of NoSignBean records and a single DownTicketBean through the injected model,
 * then hands the results to the view. Both requests use the same Rx pipeline. The model's
 * observable runs on the io scheduler, showLoading and hideLoading bracket it on the main thread,
 * and the subscription is tied to the view's lifecycle. Stream errors go to mErrorHandler. A
 * response that arrives but is not successful is handled in onNext by showing its rtnInfo.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import app.mvp.NoSignListContract
import app.mvp.NoSignListView
import com.google.gson.reflect.TypeToken
import com.caldemex.merchant.tool.app.base.BaseJson
import com.caldemex.merchant.tool.app.util.JsonUtils
import com.caldemex.merchant.tool.mvp.model.entity.DownTicketBean
import com.caldemex.merchant.tool.mvp.model.entity.NoSignBean
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.json.JSONException
import javax.inject.Inject

class NoSignListPresenter(model: NoSignListContract, rootView: NoSignListView) : BasePresenter<NoSignListContract, NoSignListView>(model, rootView) {
    /**
     * Every subscription below receives its onError through this handler; because it is lateinit,
     * a request made before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var application: Application
    @Inject lateinit var imageLoader: com.jess.arms.http.imageloader.ImageLoader
    @Inject lateinit var appManager: com.jess.arms.integration.AppManager

    fun requestNoSignList(pageNo: Int, pageSize: Int) {
        // The first subscribeOn puts the model call on io, and the later subscribeOn(mainThread)
        // decides where doOnSubscribe runs, so showLoading is called on the main thread; doFinally
        // sits after observeOn, so hideLoading runs on the main thread after success, error or
        // disposal.
        mModel.getNoSignList(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose<BaseJson>(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            try {
                                // data is written back to JSON and parsed again to get typed
                                // elements; the TypeToken subclass keeps the generic list type
                                // available at runtime.
                                val list = JsonUtils.fromJsonList(JsonUtils.toJson(baseJson.data), object : TypeToken<MutableList<NoSignBean?>?>() {})
                                mRootView.showData(list)
                            } catch (e: JSONException) {
                                // On a JSONException or an unsuccessful response the view still
                                // gets showData with an empty list, so each response calls
                                // showData once.
                                mRootView.showData(java.util.ArrayList())
                                e.printStackTrace()
                            }

                        } else {
                            mRootView.showData(java.util.ArrayList())
                            mRootView.showMessage(baseJson.rtnInfo)
                        }

                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Uses the same pipeline as requestNoSignList; if the parse returns null, a fixed error
     * message is shown and onNext returns without calling showDownTicket.
     */
    fun requestDownTicket(orderNo: Int) {
        mModel.getDownTicket(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose<BaseJson>(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            val bean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.data), DownTicketBean::class.java)
                                    ?: return mRootView.showMessage("数据错误")
                            mRootView.showDownTicket(bean)
                        } else {
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })
    }

}
