/*
 * Creates HomePresenter objects for dagger by way of the Factory interface. A HomeContract
 * provider and a HomeView provider supply the two constructor arguments. The error handler,
 * application, app manager and image loader providers are applied through HomePresenterInjector
 * once the presenter exists. get does no work of its own beyond passing the six stored fields to
 * newInstance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import app.mvp.HomeContract;
import app.mvp.HomeView;

import com.caldemex.merchant.tool.mvp.presenter.HomePresenter;
import com.caldemex.merchant.tool.mvp.presenter.HomePresenterInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final Provider<HomeContract> homeModelProvider;

  private final Provider<HomeView> homeRepositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Keeps references only; no provider is called here.
   */
  public HomePresenterFactory(Provider<HomeContract> homeModelProvider,
      Provider<HomeView> homeRepositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.homeModelProvider = homeModelProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public HomePresenter get() {
    // Every call resolves all six providers again and returns a separate presenter; nothing is
    // memoised in this factory.
    return newInstance(homeModelProvider, homeRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static HomePresenterFactory create(Provider<HomeContract> homeModelProvider,
      Provider<HomeView> homeRepositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Returns a fresh factory each time; it is the same as calling the public constructor.
    return new HomePresenterFactory(homeModelProvider, homeRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static HomePresenter newInstance(Provider<HomeContract> homeModelProvider,
      Provider<HomeView> homeRepositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Order matters: the object is constructed from the first two values, then the injector sets
    // the remaining four members, so code in the HomePresenter constructor sees those members
    // unset.
    HomePresenter instance = new HomePresenter(homeModelProvider.get(), homeRepositoryProvider.get());
    HomePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterInjector.injectApplication(instance, applicationProvider.get());
    HomePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    HomePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
