/*
 * Loads the merchant profile through the model's config request and shows it as a UserEntity. The
 * view's loader stays visible from subscription until the stream ends or is disposed.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.ConfigModel;
import app.mvp.UserInfoView;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DYMerchantInfoPresenter
	extends BasePresenter<ConfigModel, UserInfoView> {
	@Inject
	RxErrorHandler errorHandler;
	@Inject
	Application application;
	@Inject
	ImageLoader imageLoader;
	@Inject
	AppManager appManager;

	@Inject
	public DYMerchantInfoPresenter(ConfigModel model, UserInfoView rootView) {
		super(model, rootView);
	}

	public void loadMerchantInfo() {
		// The doOnSubscribe sits below the IO subscribeOn and above the main-thread one, so the
		// loader is shown on the main thread while the request itself runs on IO.
		mModel.getConfig().subscribeOn(Schedulers.io())
			.doOnSubscribe(disposable -> showLoadingOnInfo(disposable))
			.subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally(() -> hideLoadingOnInfo())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
				@Override
				public void onNext(BaseJson baseJson) {
					if (baseJson.isSuccess()) {
						// The untyped data field is serialised back to JSON and parsed as
						// UserEntity, turning the generic payload into the typed bean the view
						// takes.
						UserEntity configBean = JsonUtils.fromJson(
							JsonUtils.toJson(baseJson.getData()),
							UserEntity.class);
						mRootView.showUserInfo(configBean);
					} else {
						mRootView.showMessage(baseJson.getRtnInfo());
					}
				}
			});
	}

	private void showLoadingOnInfo(Disposable disposable) throws Exception {
		mRootView.showLoading();
	}

	private void hideLoadingOnInfo() throws Exception {
		mRootView.hideLoading();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the error handler after the base teardown.
		this.errorHandler = null;
	}
}
