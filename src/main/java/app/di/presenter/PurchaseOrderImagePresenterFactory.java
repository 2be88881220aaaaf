/*
 * Builds PurchaseOrderImagePresenter objects for a Dagger Factory binding from six Provider
 * sources. get() forwards them to provideInstance. That method constructs the presenter from a
 * PurchaseOrderImageContract and a PurchaseOrderImageView. It then sets four fields through the
 * PurchaseOrderImagePresenter_MembersInjector found in this same package, which is why that class
 * needs no import. Each call produces a fresh presenter and re-reads each provider.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.PurchaseOrderImageContract;
import app.mvp.PurchaseOrderImageView;

import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderImagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class PurchaseOrderImagePresenterFactory implements Factory<PurchaseOrderImagePresenter> {
  /**
   * Provides the PurchaseOrderImageContract passed as the first constructor argument.
   */
  private final Provider<PurchaseOrderImageContract> modelProvider;

  /**
   * Provides the PurchaseOrderImageView passed as the second constructor argument.
   */
  private final Provider<PurchaseOrderImageView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Stores the six providers; nothing is resolved until get().
   */
  public PurchaseOrderImagePresenterFactory(Provider<PurchaseOrderImageContract> modelProvider,
      Provider<PurchaseOrderImageView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PurchaseOrderImagePresenter get() {
    // Passes the providers to the static builder in declaration order.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static shortcut for the constructor with identical arguments.
   */
  public static PurchaseOrderImagePresenterFactory create(
      Provider<PurchaseOrderImageContract> modelProvider,
      Provider<PurchaseOrderImageView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new PurchaseOrderImagePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static builder; it does not check provider results, so a null is passed on unchanged.
   */
  public static PurchaseOrderImagePresenter provideInstance(
      Provider<PurchaseOrderImageContract> modelProvider,
      Provider<PurchaseOrderImageView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    // The constructor gets contract and view; the other four fields are still unset afterwards.
    PurchaseOrderImagePresenter instance = new PurchaseOrderImagePresenter(modelProvider.get(), repositoryProvider.get());
    // These setters assign the presenter's fields directly, after construction, in the order error
    // handler, Application, AppManager, ImageLoader.
    PurchaseOrderImagePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PurchaseOrderImagePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PurchaseOrderImagePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    PurchaseOrderImagePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The presenter is returned only after every setter has run.
    return instance;
  }
}
