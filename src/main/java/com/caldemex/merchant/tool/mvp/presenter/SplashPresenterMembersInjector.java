package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field writes into SplashPresenter. Moving either class out of this package would break
 * access to those fields.
 */
public final class SplashPresenterMembersInjector
    implements g4.b_2<SplashPresenter> {

  public static void injectCache(SplashPresenter instance, n2.d cache) {
    instance.cache = cache;
  }

  public static void injectApplication(SplashPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SplashPresenter instance, k2.c_2 appManager) {
    instance.appManager = appManager;
  }
}
