package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills cache, application, errorHandler and appManager by direct assignment.
 * AddAndChangeBankPresenter's fields must stay package-visible for this to compile.
 */
public final class AddAndChangeBankPresenterMembersInjector
    implements g4.b_2<AddAndChangeBankPresenter> {

  public static void injectCache(AddAndChangeBankPresenter instance, n2.d cache) {
    instance.cache = cache;
  }

  public static void injectApplication(AddAndChangeBankPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(AddAndChangeBankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(AddAndChangeBankPresenter instance, k2.c_2 appManager) {
    instance.appManager = appManager;
  }
}
