package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.NoSignListPresenter;

import g4.b_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:为 NoSignListPresenter 注入成员
**/

public final class NoSignListPresenterMembersInjector implements b_2<NoSignListPresenter>  {
  /**
   * Static setters that write straight into the presenter's fields, unchecked; calling one again
   * just replaces the value. The session lands in imageLoader.
   */
  public static void injectSession(NoSignListPresenter instance, d session) {
    instance.imageLoader = session;
  }

  public static void injectApplication(
      NoSignListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      NoSignListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
  public static void injectAppConfig(NoSignListPresenter instance, c_2 appManager) {
    instance.appManager = appManager;
  }
  
}
