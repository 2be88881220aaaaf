/*
 * Static helpers that each write one injected dependency into the matching SettingPresenter field,
 * reachable because both classes share this package. injectErrorHandler needs to run before
 * loadUserInfo or updateSetting, since both hand errorHandler to their subscribers.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class SettingPresenterMembersInjector {

  public static void injectImageLoader(SettingPresenter instance, ImageLoader cache) {
    instance.cache = cache;
  }

  public static void injectApplication(SettingPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SettingPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
