package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four fields of UpdatePresenter directly. This only works while both classes share
 * this package.
 */
public final class UpdatePresenterMembersInjector
    implements g4.b_2<UpdatePresenter> {

  public static void injectCache(UpdatePresenter instance, n2.d cache) {
    instance.cache = cache;
  }

  public static void injectApplication(UpdatePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(UpdatePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(UpdatePresenter instance, k2.c_2 appManager) {
    instance.appManager = appManager;
  }
}
