/*
 * Static, stateless setters place an image loader, application, error handler and app manager into
 * the matching fields of a FeedBackPresenter. They make one assignment each and do no validation.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of FeedBackPresenter directly. This only works while both
 * classes share this package.
 */
public final class FeedBackPresenter_MembersInjector {

  /**
   * A null instance throws NullPointerException, and a null loader is stored unchanged.
   */
  public static void injectImageLoader(FeedBackPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(FeedBackPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(FeedBackPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(FeedBackPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
