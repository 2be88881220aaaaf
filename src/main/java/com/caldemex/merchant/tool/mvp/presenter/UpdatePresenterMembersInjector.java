/*
 * Static helpers that each write one injected dependency into the matching UpdatePresenter field,
 * reachable because both classes share this package. Each method assigns its argument as given and
 * does nothing else.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class UpdatePresenterMembersInjector {

  public static void injectImageLoader(UpdatePresenter instance, ImageLoader cache) {
    instance.cache = cache;
  }

  public static void injectApplication(UpdatePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(UpdatePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(UpdatePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
