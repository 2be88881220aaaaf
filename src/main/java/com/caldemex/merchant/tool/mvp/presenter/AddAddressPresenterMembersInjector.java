package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each static method overwrites one field on the given instance. AddAddressPresenter must keep
 * these fields visible inside this package.
 */
public final class AddAddressPresenterMembersInjector
    implements g4.b_2<AddAddressPresenter> {

  public static void injectCache(AddAddressPresenter instance, n2.d cache) {
    instance.cache = cache;
  }

  public static void injectApplication(AddAddressPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(AddAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(AddAddressPresenter instance, k2.c_2 appManager) {
    instance.appManager = appManager;
  }
}
