/*
 * Presenter for a merchant-choice screen that issues no requests of its own; it only passes the
 * model and view to BasePresenter and receives the injected helpers.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.ToastView;
import app.mvp.WithdrawModel;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DYAddMerchantChoicePresenter
	extends BasePresenter<WithdrawModel, ToastView> {
	@Inject
	RxErrorHandler errorHandler;
	@Inject
	Application application;
	@Inject
	ImageLoader imageLoader;
	@Inject
	AppManager appManager;

	@Inject
	public DYAddMerchantChoicePresenter(WithdrawModel model,
		ToastView rootView) {
		super(model, rootView);
	}

	/**
	 * Only defers to the base teardown; the injected fields are left as they are.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
