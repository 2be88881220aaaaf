/*
 * One static method per dependency writes into a RegisterPresenter field, with no state or
 * validation in this class, so the calls may come in any order.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of RegisterPresenter directly. This only works while both
 * classes share this package.
 */
public final class RegisterPresenterMembersInjector {

  /**
   * The image loader goes to cache, while the application, handler and manager go to the
   * same-named fields.
   */
  public static void injectImageLoader(RegisterPresenter instance, ImageLoader imageLoader) {
    instance.cache = imageLoader;
  }

  public static void injectApplication(RegisterPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(RegisterPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(RegisterPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
