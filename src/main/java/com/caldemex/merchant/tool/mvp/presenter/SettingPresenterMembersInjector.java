package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets each field by plain assignment. This relies on SettingPresenter's fields being
 * package-private and in this same package.
 */
public final class SettingPresenterMembersInjector
    implements g4.b_2<SettingPresenter> {

  public static void injectCache(SettingPresenter instance, n2.d cache) {
    instance.cache = cache;
  }

  public static void injectApplication(SettingPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SettingPresenter instance, k2.c_2 appManager) {
    instance.appManager = appManager;
  }
}
