/*
 * Saves a chosen province, city and area, given as names and as numeric values, through the model,
 * then reports success to the view. The chain subscribes the save on io, observes on the main
 * thread, clears loading in doFinally and binds to the view's lifecycle. Stream errors go to
 * mErrorHandler.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import app.mvp.WorkAreaContract
import app.mvp.WorkAreaView
import com.caldemex.merchant.tool.app.base.BaseJson
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class WorkAreaPresenter(model: WorkAreaContract, rootView: WorkAreaView) : BasePresenter<WorkAreaContract, WorkAreaView>(model, rootView) {
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var application: Application
    @Inject lateinit var imageLoader: com.jess.arms.http.imageloader.ImageLoader
    @Inject lateinit var appManager: com.jess.arms.integration.AppManager

    fun saveWorkArea(proName: String, cityName: String, countryName: String,
                     provinceList: Int, cityList: Int, areaList: Int) {
        // Here doOnSubscribe follows both subscribeOn calls, so showLoading runs on whichever
        // thread calls saveWorkArea; the save itself is still subscribed on io.
        mModel.saveRegion(proName, cityName, countryName, provinceList, cityList, areaList)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mRootView.showLoading() }
                .observeOn(AndroidSchedulers.mainThread()).doFinally { mRootView.hideLoading() }
                .compose<BaseJson>(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    // When isSuccess is false, rtnInfo is shown and onSaveSuccess is never
                    // called. In either case hideLoading runs through doFinally.
                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess)
                            mRootView.onSaveSuccess()
                        else
                            mRootView.showMessage(baseJson.rtnInfo)
                    }
                })

    }
}
