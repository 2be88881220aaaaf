/*
 * Four static setters, one per dependency, each assign their argument to one field of the given
 * ChangePhonePresenter. The class keeps no state, and each method writes a different field, so the
 * calls work in any order.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of ChangePhonePresenter directly. This only works while both
 * classes share this package.
 */
public final class ChangePhonePresenterInjector {

  /**
   * The image loader lands in the presenter's router field; a null instance throws
   * NullPointerException before anything is stored.
   */
  public static void injectImageLoader(ChangePhonePresenter instance, ImageLoader imageLoader) {
    instance.router = imageLoader;
  }

  public static void injectApplication(ChangePhonePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(ChangePhonePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(ChangePhonePresenter instance, AppManager appManager) {
    instance.dataManager = appManager;
  }
}
