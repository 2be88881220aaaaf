/*
 * Searches banks by keyword and page, and answers every reply that arrives with a list, which is
 * empty when nothing usable came back. The request runs on the io scheduler with the loading
 * indicator shown and hidden on the main thread. Results are observed on the main thread, and the
 * chain is disposed with the view's lifecycle.
 */
package com.caldemex.merchant.tool.mvp.presenter

import android.app.Application
import com.caldemex.merchant.tool.app.base.BaseJson
import com.caldemex.merchant.tool.app.util.JsonUtils
import com.caldemex.merchant.tool.mvp.model.entity.DYAddMerchantBankBean
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.jess.arms.integration.AppManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.jess.arms.http.imageloader.ImageLoader
import org.json.JSONException
import com.jess.arms.utils.RxLifecycleUtils
import app.mvp.KDBSearchBankContract
import app.mvp.KDBSearchBankView

@ActivityScope
class KDBSearchBankPresenter @Inject
constructor(model: KDBSearchBankContract, rootView: KDBSearchBankView) : BasePresenter<KDBSearchBankContract, KDBSearchBankView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * 搜索银行
     */
    fun searchBank(keyword: String, page: Int) {
        // keyword and page go to the model unchanged. Each call shows the list for one page only,
        // because this presenter keeps no earlier pages.
        mModel.getBanks(keyword, page)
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
                            try {
                                // The TypeToken keeps the List<DYAddMerchantBankBean> element
                                // type, so the data, once serialised to JSON, is parsed back into
                                // typed beans rather than generic maps.
                                val dyBankList = JsonUtils.fromJsonList(JsonUtils.toJson(baseJson.data), object : com.google.gson.reflect.TypeToken<List<DYAddMerchantBankBean>>() {

                                })
                                mRootView.showBankList(dyBankList)
                            } catch (e: JSONException) {
                                // If the conversion throws JSONException, an empty list is shown,
                                // so the view still gets a list instead of nothing.
                                mRootView.showBankList(ArrayList())
                                e.printStackTrace()
                            }

                        } else {
                            // A failed reply also sends an empty list before its rtnInfo message,
                            // so the view is given a list in this case too.
                            mRootView.showBankList(ArrayList())
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }

                })
    }
}
