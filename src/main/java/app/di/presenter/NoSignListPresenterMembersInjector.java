/*
 * Holds the static setters that NoSignListPresenterFactory.newInstance calls after constructing a
 * NoSignListPresenter; each setter writes its argument straight into the matching presenter field
 * without any check.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.NoSignListPresenter;


import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:为 NoSignListPresenter 注入成员
**/

public final class NoSignListPresenterMembersInjector {
  /**
   * Overwrites imageLoader unconditionally, so calling it again replaces the earlier value; a null
   * instance throws a NullPointerException.
   */
  public static void injectImageLoader(NoSignListPresenter instance, ImageLoader session) {
    instance.imageLoader = session;
  }

  public static void injectApplication(
      NoSignListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      NoSignListPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
  public static void injectAppManager(NoSignListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
  
}
