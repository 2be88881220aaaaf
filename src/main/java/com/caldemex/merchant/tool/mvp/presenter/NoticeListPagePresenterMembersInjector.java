/*
 * Each static method stores one dependency in a NoticeListPagePresenter field: mImageLoader2,
 * mApplication, mErrorHandler or mAppManager. The writes are independent, so any call order gives
 * the same presenter state.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of NoticeListPagePresenter directly. This only works while both
 * classes share this package.
 */
public final class NoticeListPagePresenterMembersInjector {

  /**
   * A null instance throws NullPointerException before the assignment happens.
   */
  public static void injectImageLoader(NoticeListPagePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader2 = imageLoader;
  }

  public static void injectApplication(NoticeListPagePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(NoticeListPagePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(NoticeListPagePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
