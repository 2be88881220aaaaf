/*
 * Plainly assigns four dependencies into a DYMerchantInfoPresenter, with one static method each.
 * No checks are made, so whatever is passed, null included, is what the presenter then holds.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of DYMerchantInfoPresenter directly. This only works while both
 * classes share this package.
 */
public final class DYMerchantInfoPresenterMembersInjector {

  /**
   * The image loader goes to imageLoader, and the other three methods follow the same pattern.
   */
  public static void injectImageLoader(DYMerchantInfoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(DYMerchantInfoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(DYMerchantInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(DYMerchantInfoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
