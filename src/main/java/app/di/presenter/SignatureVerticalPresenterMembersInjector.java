package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.SignatureVerticalPresenter;

import g4.b_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:为 SignatureVerticalPresenter 注入成员
**/

public final class SignatureVerticalPresenterMembersInjector
    implements b_2<SignatureVerticalPresenter>  {
  /**
   * Each method overwrites one field directly without a null check; a repeat call replaces the
   * earlier value. The session value is stored in imageLoader.
   */
  public static void injectSession(SignatureVerticalPresenter instance, d session) {
    instance.imageLoader = session;
  }

  public static void injectApplication(
      SignatureVerticalPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      SignatureVerticalPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
  public static void injectAppConfig(SignatureVerticalPresenter instance, c_2 appManager) {
    instance.appManager = appManager;
  }
  
}
