/*
 * Stores the four dependencies of a FeedBackListPresenter through separate static methods, each a
 * single assignment. No method reads another's field, so any call order gives the same result.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of FeedBackListPresenter directly. This only works while both
 * classes share this package.
 */
public final class FeedBackListPresenterMembersInjector {

  /**
   * This sets the presenter's imageLoader field. Calling it twice keeps only the second loader.
   */
  public static void injectImageLoader(FeedBackListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(FeedBackListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(FeedBackListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(FeedBackListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
