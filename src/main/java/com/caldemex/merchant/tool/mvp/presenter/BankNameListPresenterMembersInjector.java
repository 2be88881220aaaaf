package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Plain assignments into BankNameListPresenter's fields. Null is stored as given, and the fields
 * must remain package-private.
 */
public final class BankNameListPresenterMembersInjector
    implements g4.b_2<BankNameListPresenter> {

  public static void injectCache(BankNameListPresenter instance, n2.d cache) {
    instance.cache = cache;
  }

  public static void injectApplication(BankNameListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(BankNameListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(BankNameListPresenter instance, k2.c_2 appManager) {
    instance.appManager = appManager;
  }
}
