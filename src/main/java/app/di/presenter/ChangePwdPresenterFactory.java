/*
 * Creates ChangePwdPresenter instances with a PasswordModel and a ProgressView passed to the
 * constructor. After construction, the error handler, Application, AppManager and ImageLoader are
 * set on the presenter through its members injector. get() and the static newInstance share one
 * construction path, and create only bundles the providers into a factory. The presenter's
 * constructor cannot use the four injected members, because they are assigned only after it
 * returns.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.PasswordModel;
import app.mvp.ProgressView;

import com.caldemex.merchant.tool.mvp.presenter.ChangePwdPresenter;
import com.caldemex.merchant.tool.mvp.presenter.ChangePwdPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 ChangePwdPresenter 并注入其成员
**/

public final class ChangePwdPresenterFactory implements Factory<ChangePwdPresenter> {
  /**
   * repositoryProvider supplies the ProgressView, appConfigProvider the AppManager and
   * appSessionProvider the ImageLoader; all six fields are fixed once the constructor runs.
   */
  private final Provider<PasswordModel> modelProvider;
  private final Provider<ProgressView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appConfigProvider;
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * No provider is checked or called here; a null one surfaces as a NullPointerException on the
   * first get().
   */
  public ChangePwdPresenterFactory(
      Provider<PasswordModel> modelProvider,
      Provider<ProgressView> repositoryProvider,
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
   * Each call goes through newInstance and builds a separate presenter; the providers decide
   * whether the injected objects are shared.
   */
  @Override
  public ChangePwdPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Static alternative to the constructor that performs no work beyond storing the providers.
   */
  public static ChangePwdPresenterFactory create(
      Provider<PasswordModel> modelProvider,
      Provider<ProgressView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new ChangePwdPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static ChangePwdPresenter newInstance(
      Provider<PasswordModel> modelProvider,
      Provider<ProgressView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // Constructor arguments come first, then error handler, Application, AppManager and
    // ImageLoader are injected in that order, one get() per provider.
    ChangePwdPresenter instance =
        new ChangePwdPresenter(modelProvider.get(), repositoryProvider.get());
    ChangePwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChangePwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ChangePwdPresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    ChangePwdPresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
