/*
 * Static helpers that each write one injected dependency straight into an
 * AddAndChangeBankPresenter field, reachable because both classes share this package. Nothing is
 * checked or copied.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class AddAndChangeBankPresenterMembersInjector {

  /**
   * The image loader lands in the router field, and injectAppManager below stores into
   * dataManager.
   */
  public static void injectImageLoader(AddAndChangeBankPresenter instance, ImageLoader cache) {
    instance.router = cache;
  }

  public static void injectApplication(AddAndChangeBankPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(AddAndChangeBankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(AddAndChangeBankPresenter instance, AppManager appManager) {
    instance.dataManager = appManager;
  }
}
