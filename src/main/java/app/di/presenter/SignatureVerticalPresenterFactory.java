/*
 * Produces SignatureVerticalPresenter objects from a SignatureVerticalContract and a
 * SignatureVerticalView passed to the constructor. After construction, an RxErrorHandler,
 * Application, AppManager and ImageLoader are assigned through
 * SignatureVerticalPresenterMembersInjector, which resolves to the class in this package because
 * no other injector is imported. get() and the static newInstance run the same steps, while create
 * only wraps the providers. Injected members are unset while the constructor runs.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.SignatureVerticalContract;
import app.mvp.SignatureVerticalView;

import com.caldemex.merchant.tool.mvp.presenter.SignatureVerticalPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 SignatureVerticalPresenter 并注入其成员
**/

public final class SignatureVerticalPresenterFactory implements Factory<SignatureVerticalPresenter> {
  /**
   * repositoryProvider supplies the SignatureVerticalView, appConfigProvider the AppManager and
   * appSessionProvider the ImageLoader; all are set once.
   */
  private final Provider<SignatureVerticalContract> modelProvider;
  private final Provider<SignatureVerticalView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appConfigProvider;
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * The providers are stored as passed in, so a null provider only fails with a
   * NullPointerException once get() dereferences it.
   */
  public SignatureVerticalPresenterFactory(
      Provider<SignatureVerticalContract> modelProvider,
      Provider<SignatureVerticalView> repositoryProvider,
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
   * Each call delegates to newInstance and returns a new presenter; sharing of its dependencies
   * depends on the provider bindings.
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

  /**
   * Creates the factory around the providers without calling any of them.
   */
  public static SignatureVerticalPresenterFactory create(
      Provider<SignatureVerticalContract> modelProvider,
      Provider<SignatureVerticalView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new SignatureVerticalPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static SignatureVerticalPresenter newInstance(
      Provider<SignatureVerticalContract> modelProvider,
      Provider<SignatureVerticalView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // Constructor values are obtained first; the four member assignments follow in a fixed order,
    // and each provider is called exactly once.
    SignatureVerticalPresenter instance =
        new SignatureVerticalPresenter(modelProvider.get(), repositoryProvider.get());
    SignatureVerticalPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SignatureVerticalPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SignatureVerticalPresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    SignatureVerticalPresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
