/*
 * Static helpers that each write one injected dependency straight into an AddAddressPresenter
 * field, reachable because both classes share this package. Nothing is checked or copied.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class AddAddressPresenterMembersInjector {

  /**
   * The image loader goes into the router field, and the app manager goes into dataManager further
   * down.
   */
  public static void injectImageLoader(AddAddressPresenter instance, ImageLoader cache) {
    instance.router = cache;
  }

  public static void injectApplication(AddAddressPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(AddAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(AddAddressPresenter instance, AppManager appManager) {
    instance.dataManager = appManager;
  }
}
