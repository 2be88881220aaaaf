package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes directly into the presenter's package-private fields, so this class must stay in the same
 * package as SetPwdPresenter.
 */
public final class SetPwdPresenterMembersInjector
    implements g4.b_2<SetPwdPresenter> {

  public static void injectCache(SetPwdPresenter instance, n2.d cache) {
    instance.cache = cache;
  }

  public static void injectApplication(SetPwdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SetPwdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SetPwdPresenter instance, k2.c_2 appManager) {
    instance.appManager = appManager;
  }
}
