/*
 * Produces KDBSearchBankPresenter instances as a dagger Factory. The factory object only holds six
 * providers, and the static newInstance does the actual work. It resolves the
 * KDBSearchBankContract and KDBSearchBankView providers for the constructor. It then passes the
 * resolved error handler, application, app manager and image loader to
 * KDBSearchBankPresenterInjector. get and create are thin wrappers, so changing the presenter's
 * dependencies means keeping the constructor, the six fields, create and newInstance in step.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import app.mvp.KDBSearchBankContract;
import app.mvp.KDBSearchBankView;

import com.caldemex.merchant.tool.mvp.presenter.KDBSearchBankPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KDBSearchBankPresenterFactory implements Factory<KDBSearchBankPresenter> {
  private final Provider<KDBSearchBankContract> kdbSearchBankModelProvider;

  private final Provider<KDBSearchBankView> kdbSearchBankRepositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Provider references are kept as given; resolution is deferred to each get call.
   */
  public KDBSearchBankPresenterFactory(Provider<KDBSearchBankContract> kdbSearchBankModelProvider,
      Provider<KDBSearchBankView> kdbSearchBankRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.kdbSearchBankModelProvider = kdbSearchBankModelProvider;
    this.kdbSearchBankRepositoryProvider = kdbSearchBankRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public KDBSearchBankPresenter get() {
    // A new presenter per call; any sharing of the underlying dependencies comes from the
    // providers, not from this class.
    return newInstance(kdbSearchBankModelProvider, kdbSearchBankRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static KDBSearchBankPresenterFactory create(
      Provider<KDBSearchBankContract> kdbSearchBankModelProvider,
      Provider<KDBSearchBankView> kdbSearchBankRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    // Same result as the public constructor.
    return new KDBSearchBankPresenterFactory(kdbSearchBankModelProvider, kdbSearchBankRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static KDBSearchBankPresenter newInstance(
      Provider<KDBSearchBankContract> kdbSearchBankModelProvider,
      Provider<KDBSearchBankView> kdbSearchBankRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    // Members set by the injector calls below do not exist yet when the constructor runs; they are
    // assigned afterwards in the order error handler, application, app manager, image loader.
    KDBSearchBankPresenter instance = new KDBSearchBankPresenter(kdbSearchBankModelProvider.get(), kdbSearchBankRepositoryProvider.get());
    KDBSearchBankPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    KDBSearchBankPresenterInjector.injectApplication(instance, applicationProvider.get());
    KDBSearchBankPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    KDBSearchBankPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
