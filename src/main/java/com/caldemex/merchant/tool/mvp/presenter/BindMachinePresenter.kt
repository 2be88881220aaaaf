/*
 * Sends terminal bind, unbind and user-info requests through the injected model and reports each
 * outcome to the view. All three methods build the same chain: the request runs on the io
 * scheduler, the loading indicator is shown on the main thread when the subscription starts and
 * hidden in doFinally, and results arrive on the main thread. The chain is also tied to the view's
 * lifecycle, so it is disposed with the view. Stream errors go to mErrorHandler, while a reply
 * that arrives without isSuccess shows its rtnInfo text.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import com.caldemex.merchant.tool.app.base.BaseJson
import com.caldemex.merchant.tool.app.base.UserEntity
import com.caldemex.merchant.tool.app.util.JsonUtils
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
import app.mvp.BindMachineContract
import app.mvp.BindMachineView

@ActivityScope
class BindMachinePresenter @Inject
constructor(model: BindMachineContract, rootView: BindMachineView) : BasePresenter<BindMachineContract, BindMachineView>(model, rootView) {
    // These fields are injected after construction, and reading any of these lateinit fields
    // before injection throws UninitializedPropertyAccessException. mErrorHandler is the error
    // sink handed to each ErrorHandleSubscriber below.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * 绑定机具
     */
    fun bindMachine(machineSn: String, type: Int) {
        // The first subscribeOn (io) decides where the model's request runs. The later
        // subscribeOn(mainThread) only governs the doOnSubscribe above it, so showLoading runs on
        // the main thread. type is passed to the model unchanged.
        mModel.bindMachine(machineSn, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // 显示进度条
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {   // 隐藏进度条
                    // doFinally runs on completion, on error or on disposal, so the indicator is
                    // hidden even when the request fails or the view is destroyed mid-request.
                    mRootView.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson) {
                        // On success the view is sent to the personal terminal screen after the
                        // success message. On failure only the server text is shown and no
                        // navigation happens.
                        if (baseJson.isSuccess) {
                            mRootView.showMessage("绑定成功")
                            mRootView.goToPersonalTerminal()
                        } else
                            mRootView.showMessage(baseJson.rtnInfo)
                    }

                })
    }

    /**
     * 解绑机具
     */
    fun unbindMachine(machineSn: String) {
        // This uses the same chain as bindMachine. On success it asks the view to reload its bound
        // machines instead of navigating, so the shown list reflects the removal.
        mModel.unbindMachine(machineSn)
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
                            mRootView.showMessage("解绑成功")
                            mRootView.loadBoundMachines()
                        } else
                            mRootView.showMessage(baseJson.rtnInfo)
                    }

                })
    }

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        // userInfo is read from the model as a property and takes no arguments. The globally
        // stored user is replaced only when the reply is a success.
        mModel.userInfo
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
                            // data arrives untyped, so it is round-tripped through JSON to build a
                            // UserEntity. It is stored with setUser before the view shows it, so
                            // the stored user is already updated when onUserInfoLoaded runs.
                            val infoBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.data), UserEntity::class.java)
                            UserEntity.setUser(infoBean)
                            mRootView.onUserInfoLoaded(infoBean)
                        } else
                            mRootView.showMessage(baseJson.rtnInfo)
                    }

                })
    }
}
