package app.di.presenter;

import android.app.Application;

import app.mvp.LoginModel2;
import app.mvp.VerifyView;

import com.caldemex.merchant.tool.mvp.presenter.LoginPresenter;
import com.caldemex.merchant.tool.mvp.presenter.LoginPresenterMembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:创建 LoginPresenter 并注入其成员
**/
public final class LoginPresenterFactory implements b_2<LoginPresenter> {
  /**
   * Only suppliers are held; their values are requested each time a presenter is made.
   */
  private final a_2<LoginModel2> modelProvider;
  private final a_2<VerifyView> repositoryProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<Application> applicationProvider;
  private final a_2<c_2> appConfigProvider;
  private final a_2<d> appSessionProvider;

  /**
   * No null checks; a bad argument is noticed only on the first get().
   */
  public LoginPresenterFactory(
      a_2<LoginModel2> modelProvider,
      a_2<VerifyView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.appSessionProvider = appSessionProvider;
  }

  /**
   * Returns a new presenter on every call rather than a cached one.
   */
  @Override
  public LoginPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Plain wrapper over the constructor.
   */
  public static LoginPresenterFactory create(
      a_2<LoginModel2> modelProvider,
      a_2<VerifyView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    return new LoginPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static LoginPresenter newInstance(
      a_2<LoginModel2> modelProvider,
      a_2<VerifyView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    // Construction comes first, then four injections; the constructor therefore cannot use the
    // injected members.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), repositoryProvider.get());
    // Should any supplier throw here, the exception propagates and the half-filled instance is
    // dropped.
    LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    LoginPresenterMembersInjector.injectSession(instance, appSessionProvider.get());
    return instance;
  }
}
