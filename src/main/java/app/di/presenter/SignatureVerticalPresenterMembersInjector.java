/*
 * Collects the static setters that SignatureVerticalPresenterFactory.newInstance uses after
 * constructing a SignatureVerticalPresenter; each one assigns its argument directly to the
 * matching presenter field, with no validation.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.SignatureVerticalPresenter;


import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:为 SignatureVerticalPresenter 注入成员
**/

public final class SignatureVerticalPresenterMembersInjector
    {
  /**
   * Replaces imageLoader on every call, so a later call wins; passing a null instance throws a
   * NullPointerException.
   */
  public static void injectImageLoader(SignatureVerticalPresenter instance, ImageLoader session) {
    instance.imageLoader = session;
  }

  public static void injectApplication(
      SignatureVerticalPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      SignatureVerticalPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
  public static void injectAppManager(SignatureVerticalPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
  
}
