/*
 * Saves a new store name through the model and tells the view once the server accepts it. The
 * request runs on the io scheduler, and the loading indicator is shown and hidden on the main
 * thread around it. The result is delivered on the main thread, and the chain is disposed with the
 * view's lifecycle.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import com.caldemex.merchant.tool.app.base.BaseJson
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
import app.mvp.EditStoreNameContract
import app.mvp.EditStoreNameRepository

@ActivityScope
class EditStoreNamePresenter @Inject
constructor(model: EditStoreNameContract, rootView: EditStoreNameRepository) : BasePresenter<EditStoreNameContract, EditStoreNameRepository>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var imageLoader: ImageLoader

    fun updateStoreName(storeName: String) {
        // Stream errors go to mErrorHandler, so onStoreNameSaved is reached only for a reply that
        // arrives with isSuccess set.
        mModel.changeStoreName(storeName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson) {

                        if (baseJson.isSuccess) {
                            // The view receives the name that was sent, not a value read back from
                            // the reply. A failed reply shows rtnInfo, and onStoreNameSaved is not
                            // called.
                            mRootView.onStoreNameSaved(storeName)
                        } else
                            mRootView.showMessage(baseJson.rtnInfo)
                    }

                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
