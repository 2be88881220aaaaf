/*
 * Creates NoSignListPresenter objects, passing a NoSignListContract and a NoSignListView to the
 * constructor. The error handler, Application, AppManager and ImageLoader are then injected
 * through NoSignListPresenterMembersInjector, which is the class in this package because no other
 * injector is imported. Both get() and the static newInstance use this path, and create only wraps
 * the providers. The presenter's constructor runs before injection and cannot use those members.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.NoSignListContract;
import app.mvp.NoSignListView;

import com.caldemex.merchant.tool.mvp.presenter.NoSignListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 NoSignListPresenter 并注入其成员
**/

public final class NoSignListPresenterFactory implements Factory<NoSignListPresenter> {
  /**
   * repositoryProvider supplies the NoSignListView, appConfigProvider the AppManager and
   * appSessionProvider the ImageLoader; each field is assigned only here.
   */
  private final Provider<NoSignListContract> modelProvider;
  private final Provider<NoSignListView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appConfigProvider;
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * The providers are kept unchecked, so a null provider fails with a NullPointerException only
   * when get() calls it.
   */
  public NoSignListPresenterFactory(
      Provider<NoSignListContract> modelProvider,
      Provider<NoSignListView> repositoryProvider,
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
   * Every call goes through newInstance and so returns a distinct presenter; reuse of the injected
   * objects depends on the provider bindings.
   */
  @Override
  public NoSignListPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Builds the factory only; no provider is asked for a value.
   */
  public static NoSignListPresenterFactory create(
      Provider<NoSignListContract> modelProvider,
      Provider<NoSignListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new NoSignListPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static NoSignListPresenter newInstance(
      Provider<NoSignListContract> modelProvider,
      Provider<NoSignListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // Constructor dependencies come first, then the four direct field assignments follow in a
    // fixed order, with each provider read once.
    NoSignListPresenter instance =
        new NoSignListPresenter(modelProvider.get(), repositoryProvider.get());
    NoSignListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NoSignListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NoSignListPresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    NoSignListPresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
