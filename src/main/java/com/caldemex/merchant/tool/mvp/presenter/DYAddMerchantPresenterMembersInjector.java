/*
 * Fills a DYAddMerchantPresenter's imageLoader, application, errorHandler and appManager fields,
 * with one static method per field. The methods return nothing, keep no state of their own and
 * perform no checks on what they are given.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of DYAddMerchantPresenter directly. This only works while both
 * classes share this package.
 */
public final class DYAddMerchantPresenterMembersInjector {

  /**
   * Each call overwrites the field, so the presenter keeps the last value passed.
   */
  public static void injectImageLoader(DYAddMerchantPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(DYAddMerchantPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(DYAddMerchantPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(DYAddMerchantPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
