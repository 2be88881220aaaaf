/*
 * Loads a trade's detail and its down-ticket data by trade id and hands typed beans to the view.
 * Both methods use the same chain: the request runs on the io scheduler, loading is shown on
 * subscribe and hidden in doFinally on the main thread, and results are observed on the main
 * thread and disposed with the view's lifecycle. Each reply's untyped data is turned into a bean
 * by serialising it to JSON and parsing it back. Failed replies show rtnInfo, and stream errors go
 * to mErrorHandler.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import com.caldemex.merchant.tool.app.base.BaseJson
import com.caldemex.merchant.tool.app.util.JsonUtils
import com.caldemex.merchant.tool.mvp.model.entity.DataHomeTradeDetailBean
import com.caldemex.merchant.tool.mvp.model.entity.DownTicketBean
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.jess.arms.integration.AppManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.utils.RxLifecycleUtils
import app.mvp.DataHomeTradeDetailContract
import app.mvp.DataHomeTradeDetailView

@ActivityScope
class DataHomeTradeDetailPresenter @Inject
constructor(model: DataHomeTradeDetailContract, rootView: DataHomeTradeDetailView) : BasePresenter<DataHomeTradeDetailContract, DataHomeTradeDetailView>(model, rootView) {
    // These fields are injected after construction, and mErrorHandler receives the errors of both
    // requests.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var imageLoader: ImageLoader

    fun loadTradeDetail(tradeId: Int) {
        // tradeId goes to the model unchanged. The detail and the down ticket are separate
        // requests, each with its own loading indicator.
        mModel.getDataHomeTradeDetail(tradeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // 显示进度条
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {   // 隐藏进度条
                    mRootView.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            // The bean is built from data alone. expandData, a separate part of
                            // the reply, is read next to fill one field.
                            val detailBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.data), DataHomeTradeDetailBean::class.java)
                            // expandData is rebuilt as an org.json JSONObject from its toString
                            // form. If expandData is null, expand is null and the check below
                            // skips the override. For example, an expandData of {"isDownTicket":1}
                            // sets isDownTicket to 1.
                            val expand = baseJson.expandData?.let { org.json.JSONObject(it.toString()) }
                            // isDownTicket is only overwritten when the server sends isDownTicket.
                            // Otherwise it keeps whatever the conversion of data gave it.
                            if (expand != null && expand.has("isDownTicket"))
                                detailBean.isDownTicket = expand.getInt("isDownTicket")
                            mRootView.showTradeDetail(detailBean)
                        } else
                            mRootView.showMessage(baseJson.rtnInfo)
                    }

                })
    }

    fun loadDownTicket(tradeId: Int) {
        mModel.getDownTicket(tradeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // 显示进度条
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {   // 隐藏进度条
                    mRootView.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            val bean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.data), DownTicketBean::class.java)
                            // Unlike loadTradeDetail, this path checks the converted bean for
                            // null, and in that case it shows a fixed error message instead of
                            // calling onDownTicketLoaded.
                            if (bean != null)
                                mRootView.onDownTicketLoaded(bean)
                            else
                                mRootView.showMessage("数据错误")
                        } else
                            mRootView.showMessage(baseJson.rtnInfo)
                    }

                })
    }
}
