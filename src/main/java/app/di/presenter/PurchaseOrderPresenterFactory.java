/*
 * Creates PurchaseOrderPresenter objects for a Dagger Factory binding. get() hands six stored
 * Provider references to provideInstance. That method builds the presenter from a
 * PurchaseOrderContract and a PurchaseOrderView. It then sets the error handler, Application,
 * AppManager and ImageLoader through PurchaseOrderPresenter_MembersInjector from this package. No
 * presenter is kept, so each call builds a new one.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.PurchaseOrderContract;
import app.mvp.PurchaseOrderView;

import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class PurchaseOrderPresenterFactory implements Factory<PurchaseOrderPresenter> {
  /**
   * Supplies the PurchaseOrderContract that becomes the first constructor argument.
   */
  private final Provider<PurchaseOrderContract> modelProvider;

  /**
   * Supplies the PurchaseOrderView that becomes the second constructor argument.
   */
  private final Provider<PurchaseOrderView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Saves the providers; querying them waits until a presenter is requested.
   */
  public PurchaseOrderPresenterFactory(Provider<PurchaseOrderContract> modelProvider,
      Provider<PurchaseOrderView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public PurchaseOrderPresenter get() {
    // Each request resolves all six providers again through the static builder.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static factory method that just forwards to the constructor.
   */
  public static PurchaseOrderPresenterFactory create(
      Provider<PurchaseOrderContract> modelProvider,
      Provider<PurchaseOrderView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PurchaseOrderPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Shared build path; whatever the providers return is used as is.
   */
  public static PurchaseOrderPresenter provideInstance(
      Provider<PurchaseOrderContract> modelProvider,
      Provider<PurchaseOrderView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Contract and view are resolved first and passed to the constructor.
    PurchaseOrderPresenter instance = new PurchaseOrderPresenter(modelProvider.get(), repositoryProvider.get());
    // Field injection follows construction, so the constructor cannot use these four values.
    PurchaseOrderPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PurchaseOrderPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PurchaseOrderPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    PurchaseOrderPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // A provider that throws aborts the build before this return.
    return instance;
  }
}
