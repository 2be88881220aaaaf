package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.WorkAreaPresenter;

import g4.b_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Static setters, one field each; the presenter's fields must be reachable from this package for
 * these assignments to compile.
 */
public final class WorkAreaPresenter_MembersInjector implements b_2<WorkAreaPresenter> {
  /**
   * No null check; a second call overwrites the first.
   */
  public static void injectImageLoader(WorkAreaPresenter instance, d imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(WorkAreaPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(WorkAreaPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(WorkAreaPresenter instance, c_2 appManager) {
    instance.appManager = appManager;
  }
}
