/*
 * Supplies MainPresenter objects for a Dagger Factory binding. get() passes the six stored
 * Provider references to provideInstance. That method constructs the presenter with an ImageModel
 * and an AppUpdateView, then injects the error handler, Application, AppManager and ImageLoader
 * through MainPresenter_MembersInjector. A new presenter results from each call, and each provider
 * is read once per call.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.AppUpdateView;
import app.mvp.ImageModel;

import com.caldemex.merchant.tool.mvp.presenter.MainPresenter;
import com.caldemex.merchant.tool.mvp.presenter.MainPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * ImageModel source for the first constructor argument.
   */
  private final Provider<ImageModel> modelProvider;

  /**
   * AppUpdateView source for the second constructor argument.
   */
  private final Provider<AppUpdateView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Holds the providers only; resolving them is left to get().
   */
  public MainPresenterFactory(Provider<ImageModel> modelProvider,
      Provider<AppUpdateView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MainPresenter get() {
    // Delegates the whole build to provideInstance on every request.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static equivalent of the constructor, with matching parameter order.
   */
  public static MainPresenterFactory create(Provider<ImageModel> modelProvider,
      Provider<AppUpdateView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MainPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Callable without a factory; provider results pass through unchecked, null included.
   */
  public static MainPresenter provideInstance(Provider<ImageModel> modelProvider,
      Provider<AppUpdateView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Construction happens first, with model then view.
    MainPresenter instance = new MainPresenter(modelProvider.get(), repositoryProvider.get());
    // Field injection starts only after construction, so these values are not visible to the
    // constructor.
    MainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The finished presenter goes to the caller; the factory keeps no copy.
    return instance;
  }
}
