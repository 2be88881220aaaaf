package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the four fields directly, with no null checks. Field access requires AboutPresenter to
 * share this package.
 */
public final class AboutPresenterMembersInjector implements g4.b_2<AboutPresenter> {

  public static void injectCache(AboutPresenter instance, n2.d cache) {
    instance.cache = cache;
  }

  public static void injectApplication(AboutPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(AboutPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(AboutPresenter instance, k2.c_2 appManager) {
    instance.appManager = appManager;
  }
}
