package app.di.presenter;

import android.app.Application;

import app.mvp.ShareModel;
import app.mvp.UpdateCheckView;

import com.caldemex.merchant.tool.mvp.presenter.SplashPresenter;
import com.caldemex.merchant.tool.mvp.presenter.SplashPresenterMembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:创建 SplashPresenter 并注入其成员
**/

public final class SplashPresenterFactory implements b_2<SplashPresenter> {
  /**
   * These are suppliers; values are fetched per build, so each presenter sees what they return at
   * that moment.
   */
  private final a_2<ShareModel> modelProvider;
  private final a_2<UpdateCheckView> repositoryProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<Application> applicationProvider;
  private final a_2<c_2> appConfigProvider;
  private final a_2<d> appSessionProvider;

  /**
   * Arguments are kept as-is; a null one only fails when get() calls into it.
   */
  public SplashPresenterFactory(
      a_2<ShareModel> modelProvider,
      a_2<UpdateCheckView> repositoryProvider,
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
   * Each call yields a distinct presenter; nothing is cached.
   */
  @Override
  public SplashPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static SplashPresenterFactory create(
      a_2<ShareModel> modelProvider,
      a_2<UpdateCheckView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    return new SplashPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Calls each supplier's get() exactly once, constructor inputs first, then the four members.
   */
  public static SplashPresenter newInstance(
      a_2<ShareModel> modelProvider,
      a_2<UpdateCheckView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    // The constructor runs before any injection, so it cannot see the error handler, application,
    // config or session values.
    SplashPresenter instance = new SplashPresenter(modelProvider.get(), repositoryProvider.get());
    SplashPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SplashPresenterMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    SplashPresenterMembersInjector.injectSession(instance, appSessionProvider.get());
    return instance;
  }
}
