/*
 * Assigns an image loader, application, error handler and app manager to a NoticeListPresenter
 * through four static methods, one field each. The class keeps no state of its own.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of NoticeListPresenter directly. This only works while both
 * classes share this package.
 */
public final class NoticeListPresenter_MembersInjector {

  /**
   * The image loader is kept in the presenter's cache field. Repeated calls replace it, and null
   * is stored as given.
   */
  public static void injectImageLoader(NoticeListPresenter instance, ImageLoader imageLoader) {
    instance.cache = imageLoader;
  }

  public static void injectApplication(NoticeListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(NoticeListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(NoticeListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
