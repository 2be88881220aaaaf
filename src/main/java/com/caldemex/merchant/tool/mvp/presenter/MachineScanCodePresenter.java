/*
 * Connects a TransferModel to an ErrorView and receives injected error handling and app services;
 * it starts no requests of its own, and onDestroy only runs the base teardown.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.ErrorView;
import app.mvp.TransferModel;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MachineScanCodePresenter extends BasePresenter<TransferModel, ErrorView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;

    @Inject
    public MachineScanCodePresenter(TransferModel model, ErrorView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
