/*
 * Stateless static setters that hand each of four dependencies to a DYAddMerchantChoicePresenter
 * by plain field assignment. Each method writes its own field, so they may be called in any order
 * without overwriting one another.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of DYAddMerchantChoicePresenter directly. This only works while
 * both classes share this package.
 */
public final class DYAddMerchantChoicePresenter_MembersInjector {

  /**
   * A null instance fails here with NullPointerException before anything is stored.
   */
  public static void injectImageLoader(DYAddMerchantChoicePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(DYAddMerchantChoicePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(DYAddMerchantChoicePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(DYAddMerchantChoicePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
