/*
 * Holds the four injected dependencies and passes its ServiceModel and RefreshView to
 * BasePresenter. It starts no requests, and its onDestroy adds nothing to the base cleanup.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import app.mvp.RefreshView;
import app.mvp.ServiceModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public class UpdatePresenter extends BasePresenter<ServiceModel, RefreshView> {
    ImageLoader cache ;
    AppManager appManager ;
    Application application ;
    RxErrorHandler errorHandler;

    public UpdatePresenter(ServiceModel serviceModel, RefreshView refreshView) {
        super(serviceModel, refreshView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
