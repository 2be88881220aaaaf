/*
 * Builds ChangePhonePresenter objects for the dependency graph through dagger's Factory contract.
 * The six providers are stored once at construction. Each call to get hands them to newInstance,
 * which resolves every one of them at that moment. The presenter is built with the ProfileModel
 * and NoDataView values as constructor arguments. ChangePhonePresenterInjector then sets the error
 * handler, application, app manager and image loader on it, in that order. create and the public
 * constructor are interchangeable ways to obtain the factory.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import app.mvp.NoDataView;
import app.mvp.ProfileModel;

import com.caldemex.merchant.tool.mvp.presenter.ChangePhonePresenter;
import com.caldemex.merchant.tool.mvp.presenter.ChangePhonePresenterInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePhonePresenterFactory implements Factory<ChangePhonePresenter> {
  /**
   * The first two providers feed the presenter constructor; the other four feed member injection
   * after construction.
   */
  private final Provider<ProfileModel> changePhoneModelProvider;

  private final Provider<NoDataView> changePhoneRepositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ChangePhonePresenterFactory(Provider<ProfileModel> changePhoneModelProvider,
      Provider<NoDataView> changePhoneRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.changePhoneModelProvider = changePhoneModelProvider;
    this.changePhoneRepositoryProvider = changePhoneRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ChangePhonePresenter get() {
    // No instance is cached here, so every get call asks each provider anew and returns a new
    // presenter; whether the dependencies themselves are shared depends on how those providers are
    // scoped.
    return newInstance(changePhoneModelProvider, changePhoneRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static ChangePhonePresenterFactory create(Provider<ProfileModel> changePhoneModelProvider,
      Provider<NoDataView> changePhoneRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new ChangePhonePresenterFactory(changePhoneModelProvider, changePhoneRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static ChangePhonePresenter newInstance(
      Provider<ProfileModel> changePhoneModelProvider,
      Provider<NoDataView> changePhoneRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    // Construction happens before any injector call, so the presenter's constructor cannot rely on
    // the error handler, application, app manager or image loader being set yet.
    ChangePhonePresenter instance = new ChangePhonePresenter(changePhoneModelProvider.get(), changePhoneRepositoryProvider.get());
    ChangePhonePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChangePhonePresenterInjector.injectApplication(instance, applicationProvider.get());
    ChangePhonePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    ChangePhonePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
