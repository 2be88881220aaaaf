package app.di.presenter;

import android.app.Application;

import app.mvp.SignatureVerticalModel2;
import app.mvp.SignatureVerticalView;

import com.caldemex.merchant.tool.mvp.presenter.SignatureVerticalPresenter;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:创建 SignatureVerticalPresenter 并注入其成员
**/

public final class SignatureVerticalPresenterFactory implements b_2<SignatureVerticalPresenter> {
  /**
   * The factory stores suppliers, not values; nothing is fetched until get() runs.
   */
  private final a_2<SignatureVerticalModel2> modelProvider;
  private final a_2<SignatureVerticalView> repositoryProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<Application> applicationProvider;
  private final a_2<c_2> appConfigProvider;
  private final a_2<d> appSessionProvider;

  /**
   * No null checks: a missing supplier is noticed only when a presenter is built.
   */
  public SignatureVerticalPresenterFactory(
      a_2<SignatureVerticalModel2> modelProvider,
      a_2<SignatureVerticalView> repositoryProvider,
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
   * Builds a separate presenter each time; no instance is reused.
   */
  @Override
  public SignatureVerticalPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static SignatureVerticalPresenterFactory create(
      a_2<SignatureVerticalModel2> modelProvider,
      a_2<SignatureVerticalView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    return new SignatureVerticalPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Static, so a presenter can be built without a factory object; each supplier is asked once per
   * call.
   */
  public static SignatureVerticalPresenter newInstance(
      a_2<SignatureVerticalModel2> modelProvider,
      a_2<SignatureVerticalView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    // The constructor finishes before any member is injected and must not rely on them.
    SignatureVerticalPresenter instance =
        new SignatureVerticalPresenter(modelProvider.get(), repositoryProvider.get());
    // No import names this injector, so it is the SignatureVerticalPresenterMembersInjector in
    // this package, which assigns each field directly.
    SignatureVerticalPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SignatureVerticalPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SignatureVerticalPresenterMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    SignatureVerticalPresenterMembersInjector.injectSession(instance, appSessionProvider.get());
    return instance;
  }
}
