/*
 * Builds UpdatePresenter objects for a Dagger Factory binding. get() passes six stored Provider
 * references to provideInstance. That method constructs the presenter from a ServiceModel and a
 * RefreshView, then sets four fields through UpdatePresenterMembersInjector. Every call creates a
 * separate presenter, and every provider is read once per call.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.RefreshView;
import app.mvp.ServiceModel;

import com.caldemex.merchant.tool.mvp.presenter.UpdatePresenter;
import com.caldemex.merchant.tool.mvp.presenter.UpdatePresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
  /**
   * Source of the ServiceModel given first to the constructor.
   */
  private final Provider<ServiceModel> modelProvider;

  /**
   * Source of the RefreshView given second to the constructor.
   */
  private final Provider<RefreshView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Records the providers; none is called during construction of the factory.
   */
  public UpdatePresenterFactory(Provider<ServiceModel> modelProvider,
      Provider<RefreshView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public UpdatePresenter get() {
    // Hands the providers, unchanged and in order, to the static builder.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static alternative to new with the same parameter list.
   */
  public static UpdatePresenterFactory create(Provider<ServiceModel> modelProvider,
      Provider<RefreshView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new UpdatePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static builder; no provider value is checked, null included.
   */
  public static UpdatePresenter provideInstance(Provider<ServiceModel> modelProvider,
      Provider<RefreshView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Only model and view are available to the constructor.
    UpdatePresenter instance = new UpdatePresenter(modelProvider.get(), repositoryProvider.get());
    // Remaining dependencies are set afterwards in a fixed order, each fetched just before its
    // setter runs.
    UpdatePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UpdatePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UpdatePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    UpdatePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Returned with all six dependencies applied.
    return instance;
  }
}
