/*
 * Creates SignatureLandscapePresenter objects for injection. Six providers are stored by the
 * constructor or create and used only when get() calls the static newInstance. There, the
 * SignatureLandscapeContract and SignatureLandscapeView values go to the presenter's constructor,
 * and the remaining four are assigned afterwards by SignatureLandscapePresenterMembersInjector,
 * error handler first and image loader last.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.SignatureLandscapeContract;
import app.mvp.SignatureLandscapeView;

import com.caldemex.merchant.tool.mvp.presenter.SignatureLandscapePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 SignatureLandscapePresenter 并注入其成员
**/

public final class SignatureLandscapePresenterFactory implements Factory<SignatureLandscapePresenter> {
  private final Provider<SignatureLandscapeContract> modelProvider;
  /**
   * Supplies the SignatureLandscapeView, the presenter's second constructor argument.
   */
  private final Provider<SignatureLandscapeView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Supplies the AppManager later passed to injectAppManager.
   */
  private final Provider<AppManager> appConfigProvider;
  /**
   * Supplies the ImageLoader later passed to injectImageLoader.
   */
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null one fails only
   * when newInstance calls its get().
   */
  public SignatureLandscapePresenterFactory(
      Provider<SignatureLandscapeContract> modelProvider,
      Provider<SignatureLandscapeView> repositoryProvider,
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
   * A new presenter on every call, since newInstance always constructs one.
   */
  @Override
  public SignatureLandscapePresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static SignatureLandscapePresenterFactory create(
      Provider<SignatureLandscapeContract> modelProvider,
      Provider<SignatureLandscapeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new SignatureLandscapePresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Asks each provider once per call, contract before view, then error handler, application,
   * AppManager and ImageLoader, and forwards every result, null included, without checks.
   */
  public static SignatureLandscapePresenter newInstance(
      Provider<SignatureLandscapeContract> modelProvider,
      Provider<SignatureLandscapeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // The constructor runs before any field injection, so it cannot rely on the four injected
    // values.
    SignatureLandscapePresenter instance =
        new SignatureLandscapePresenter(modelProvider.get(), repositoryProvider.get());
    // No import names this injector, so it is the SignatureLandscapePresenterMembersInjector in
    // this package, which assigns each field directly.
    SignatureLandscapePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SignatureLandscapePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SignatureLandscapePresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    SignatureLandscapePresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
