/*
 * Each static method assigns one dependency to an m-prefixed field of a MainPresenter. The four
 * fields are separate, so the calls can come in any order.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of MainPresenter directly. This only works while both classes
 * share this package.
 */
public final class MainPresenter_MembersInjector {

  /**
   * The image loader is stored in mImageLoader2; the remaining methods write mApplication,
   * mErrorHandler and mAppManager.
   */
  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader2 = imageLoader;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
