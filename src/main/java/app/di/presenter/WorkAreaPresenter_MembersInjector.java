/*
 * Fills four dependency fields of a constructed WorkAreaPresenter by direct assignment, called
 * from WorkAreaPresenterFactory after construction. Each setter replaces the existing value and
 * accepts null.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.WorkAreaPresenter;


import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * WorkAreaPresenter is in another package, so every field set here has to stay public.
 */
public final class WorkAreaPresenter_MembersInjector {
  public static void injectImageLoader(WorkAreaPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(WorkAreaPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(WorkAreaPresenter instance,
      RxErrorHandler errorHandler) {
    // The presenter's field is mErrorHandler, not errorHandler.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(WorkAreaPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
