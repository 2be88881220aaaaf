/*
 * Each static method stores one dependency in a ChangePwdPresenter field and returns nothing. The
 * class holds no state, and the four writes touch separate fields, so their order does not matter.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four injected fields of ChangePwdPresenter directly. This only works while both
 * classes share this package.
 */
public final class ChangePwdPresenterMembersInjector {

  /**
   * The image loader is kept in router, and the AppManager set further down is kept in
   * dataManager.
   */
  public static void injectImageLoader(ChangePwdPresenter instance, ImageLoader imageLoader) {
    instance.router = imageLoader;
  }

  public static void injectApplication(ChangePwdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(ChangePwdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(ChangePwdPresenter instance, AppManager appManager) {
    instance.dataManager = appManager;
  }
}
