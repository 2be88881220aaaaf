/*
 * Assembles SplashPresenter instances, giving the constructor a ShareModel and an UpdateCheckView.
 * The RxErrorHandler, Application, AppManager and ImageLoader are then taken from their providers
 * and set through the presenter's members injector. get() and the static newInstance follow one
 * construction path, and create only bundles the providers into a factory. Since injection follows
 * construction, the constructor cannot use those four members.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.ShareModel;
import app.mvp.UpdateCheckView;

import com.caldemex.merchant.tool.mvp.presenter.SplashPresenter;
import com.caldemex.merchant.tool.mvp.presenter.SplashPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 SplashPresenter 并注入其成员
**/

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * repositoryProvider supplies the UpdateCheckView, appConfigProvider the AppManager and
   * appSessionProvider the ImageLoader; no field changes after construction.
   */
  private final Provider<ShareModel> modelProvider;
  private final Provider<UpdateCheckView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appConfigProvider;
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * Saves the providers without checks, so a null provider only shows up as a NullPointerException
   * at the first get().
   */
  public SplashPresenterFactory(
      Provider<ShareModel> modelProvider,
      Provider<UpdateCheckView> repositoryProvider,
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
   * Calls newInstance every time, so each request yields a distinct presenter, and the providers
   * decide whether the injected objects are shared.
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

  /**
   * Wraps the providers in a factory; nothing is resolved until get().
   */
  public static SplashPresenterFactory create(
      Provider<ShareModel> modelProvider,
      Provider<UpdateCheckView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new SplashPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static SplashPresenter newInstance(
      Provider<ShareModel> modelProvider,
      Provider<UpdateCheckView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // Model and view go to the constructor first, then the error handler, Application, AppManager
    // and ImageLoader are injected in that order, one provider call each.
    SplashPresenter instance = new SplashPresenter(modelProvider.get(), repositoryProvider.get());
    SplashPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SplashPresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    SplashPresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
