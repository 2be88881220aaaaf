/*
 * Static helpers that each write one injected dependency into the matching SplashPresenter field,
 * reachable because both classes share this package. injectErrorHandler needs to run before
 * loadUpdateInfo or loadSysData, since both hand errorHandler to their subscribers.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class SplashPresenterMembersInjector {

  public static void injectImageLoader(SplashPresenter instance, ImageLoader cache) {
    instance.cache = cache;
  }

  public static void injectApplication(SplashPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SplashPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
