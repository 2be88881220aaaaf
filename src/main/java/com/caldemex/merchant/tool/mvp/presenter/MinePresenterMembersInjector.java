/*
 * One static setter per dependency places the image loader, application, error handler and app
 * manager into MinePresenter's m-prefixed fields. Each makes a single assignment.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of MinePresenter directly. This only works while both classes
 * share this package.
 */
public final class MinePresenterMembersInjector {

  /**
   * The loader goes to mImageLoader2. A null instance throws NullPointerException.
   */
  public static void injectImageLoader(MinePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader2 = imageLoader;
  }

  public static void injectApplication(MinePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(MinePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
