/*
 * Makes LoginPresenter objects from a LoginContract and a VerifyView passed to the constructor. An
 * RxErrorHandler, Application, AppManager and ImageLoader are then taken from their providers and
 * assigned through the presenter's members injector. get() and the static newInstance follow one
 * construction path, and create only wraps the six providers in a factory. The constructor runs
 * before any injection, so it cannot depend on those four members.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.LoginContract;
import app.mvp.VerifyView;

import com.caldemex.merchant.tool.mvp.presenter.LoginPresenter;
import com.caldemex.merchant.tool.mvp.presenter.LoginPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 LoginPresenter 并注入其成员
**/
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * repositoryProvider supplies the VerifyView, appConfigProvider the AppManager and
   * appSessionProvider the ImageLoader; none is reassigned.
   */
  private final Provider<LoginContract> modelProvider;
  private final Provider<VerifyView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appConfigProvider;
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * Stores each provider unchecked; a null one fails with a NullPointerException only once get()
   * reaches it.
   */
  public LoginPresenterFactory(
      Provider<LoginContract> modelProvider,
      Provider<VerifyView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.appSessionProvider = appSessionProvider;
  }

  /**
   * Calls newInstance each time, so every request yields a separate presenter; whether
   * dependencies are shared depends on the providers.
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
   * Packages the providers into a factory without resolving any of them.
   */
  public static LoginPresenterFactory create(
      Provider<LoginContract> modelProvider,
      Provider<VerifyView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new LoginPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static LoginPresenter newInstance(
      Provider<LoginContract> modelProvider,
      Provider<VerifyView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // The constructor gets model and view; after it returns, the four members are injected in a
    // fixed order, each provider read once.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), repositoryProvider.get());
    LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    LoginPresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
