package app.di.presenter;

import android.app.Application;

import app.mvp.CertificationView;
import app.mvp.SettingsModel;

import com.caldemex.merchant.tool.mvp.presenter.CreditCertificationPresenter;
import com.caldemex.merchant.tool.mvp.presenter.CreditCertificationPresenterMembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:创建 CreditCertificationPresenter 并注入其成员
**/

public final class CreditCertificationPresenterFactory implements b_2<CreditCertificationPresenter> {
  /**
   * Stored as suppliers; their values are fetched afresh for each presenter, not once when the
   * factory is made.
   */
  private final a_2<SettingsModel> modelProvider;
  private final a_2<CertificationView> repositoryProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<Application> applicationProvider;
  private final a_2<c_2> appConfigProvider;
  private final a_2<d> appSessionProvider;

  /**
   * Arguments are stored without null checks, so a missing one fails only at build time.
   */
  public CreditCertificationPresenterFactory(
      a_2<SettingsModel> modelProvider,
      a_2<CertificationView> repositoryProvider,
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
   * Returns a newly built presenter on each call; no instance is reused.
   */
  @Override
  public CreditCertificationPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static CreditCertificationPresenterFactory create(
      a_2<SettingsModel> modelProvider,
      a_2<CertificationView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    return new CreditCertificationPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Static so callers can build a presenter without a factory; each supplier is queried exactly
   * once.
   */
  public static CreditCertificationPresenter newInstance(
      a_2<SettingsModel> modelProvider,
      a_2<CertificationView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    // The constructor receives only model and view; the four members injected below are not yet
    // set while it runs.
    CreditCertificationPresenter instance =
        new CreditCertificationPresenter(modelProvider.get(), repositoryProvider.get());
    CreditCertificationPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CreditCertificationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CreditCertificationPresenterMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    CreditCertificationPresenterMembersInjector.injectSession(instance, appSessionProvider.get());
    // Returned only after all four injections finish, unless one of them throws first.
    return instance;
  }
}
