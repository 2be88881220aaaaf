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
    k2.c_2 appManager;
    @Inject
    n2.d imageLoader;

    @Inject
    public MachineScanCodePresenter(TransferModel model, ErrorView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
