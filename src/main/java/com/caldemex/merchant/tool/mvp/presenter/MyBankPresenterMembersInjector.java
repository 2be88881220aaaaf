/*
 * Static, stateless setters assign four dependencies to a MyBankPresenter, each into its own
 * m-prefixed field, with no checks on the values passed.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of MyBankPresenter directly. This only works while both classes
 * share this package.
 */
public final class MyBankPresenterMembersInjector {

  /**
   * The image loader lands in mImageLoader2. Later calls overwrite it.
   */
  public static void injectImageLoader(MyBankPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader2 = imageLoader;
  }

  public static void injectApplication(MyBankPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(MyBankPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(MyBankPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
