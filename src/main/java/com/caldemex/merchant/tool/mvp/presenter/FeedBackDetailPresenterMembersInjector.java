/*
 * One static setter per dependency writes straight into a FeedBackDetailPresenter field. The class
 * has no fields of its own, so it keeps nothing between calls.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of FeedBackDetailPresenter directly. This only works while both
 * classes share this package.
 */
public final class FeedBackDetailPresenterMembersInjector {

  /**
   * A null instance throws NullPointerException, while a null loader is stored as it is.
   */
  public static void injectImageLoader(FeedBackDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(FeedBackDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(FeedBackDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(FeedBackDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
