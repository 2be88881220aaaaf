/*
 * Runs the splash screen's startup requests. loadUpdateInfo sends the app's version name to the
 * model and hands the parsed update info to the view, with loading on the main thread around the
 * io request. loadSysData fetches system data and caches five of its values in SharedPreferences
 * under fixed keys. navigateToNextPage only asks the view to show its update check. A failed
 * response in either request shows nothing.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.SysDataBean;
import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.jess.arms.mvp.BasePresenter;

import app.mvp.ShareModel;
import app.mvp.UpdateCheckView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.RxLifecycleUtils;

public class SplashPresenter extends BasePresenter<ShareModel, UpdateCheckView> {
    ImageLoader cache ;
    AppManager appManager ;
    Application application ;
    RxErrorHandler errorHandler;

    public SplashPresenter(ShareModel shareModel, UpdateCheckView updateCheckView) {
        super(shareModel, updateCheckView);
    }

    public void loadUpdateInfo() {
        // AppUtils reads the installed version name at call time, so each check reports the
        // running build.
        mModel.getShareLink(AppUtils.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingAction(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAction())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            String strJson = JsonUtils.toJson(baseJson.getData());
                            UpdateInfoBean updateInfoBean = JsonUtils.fromJson(strJson, UpdateInfoBean.class);
                            // Only success reaches the view; a non-success response leaves it
                            // without a result, and doFinally still hides loading.
                            mRootView.showUpdateCheckResult(updateInfoBean);
                        }
                    }
                });
    }

    public void navigateToNextPage() {
        mRootView.showUpdateCheck();
    }

    public void loadSysData(){
        // This chain has no loading and no lifecycle binding, so it can complete after the view is
        // destroyed. Its handler touches only SharedPreferences, never the view.
        mModel.getShareInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            String strJson = JsonUtils.toJson(baseJson.getData());
                            SysDataBean sysDataBean = JsonUtils.fromJson(strJson,
                                    SysDataBean.class);
                            // The keys are fixed strings that any reader has to match. A
                            // non-success response leaves the values stored earlier as they were.
                            SPUtils.getInstance().put("sp_sys_data_merchant_area", sysDataBean.getMerchant_region_list_cache());
                            SPUtils.getInstance().put("sp_sys_data_merchant_bank_area",sysDataBean.getBank_region_list_cache());
                            SPUtils.getInstance().put("sp_sys_data_bank_list",sysDataBean.getBank_list_cache());
                            SPUtils.getInstance().put("sp_sys_data_about_content",sysDataBean.getAboutUs());
                            SPUtils.getInstance().put("sp_sys_data_service_tel",sysDataBean.getConsumeMobile());
                        }
                    }
                });
    }


    private void showLoadingAction(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingAction() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected handler reference after the base cleanup.
        this.errorHandler = null;
    }
}
