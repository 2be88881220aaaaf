/*
 * Static helpers that each write one injected dependency into the matching SetPwdPresenter field,
 * reachable because both classes share this package. Call these before setPayPassword or
 * requestVerifyCode, since both pass errorHandler to their subscribers and requestVerifyCode may
 * read application.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class SetPwdPresenterMembersInjector {

  public static void injectImageLoader(SetPwdPresenter instance, ImageLoader cache) {
    instance.cache = cache;
  }

  public static void injectApplication(SetPwdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SetPwdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SetPwdPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
