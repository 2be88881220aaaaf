/*
 * Static helpers that each write one injected dependency straight into an AboutPresenter field,
 * which works because the fields are reachable from this same package. No method checks or copies
 * its argument.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class AboutPresenterMembersInjector {

  /**
   * The image loader is stored in the instance's router field, and injectAppManager below writes
   * dataManager.
   */
  public static void injectImageLoader(AboutPresenter instance, ImageLoader cache) {
    instance.router = cache;
  }

  public static void injectApplication(AboutPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(AboutPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(AboutPresenter instance, AppManager appManager) {
    instance.dataManager = appManager;
  }
}
