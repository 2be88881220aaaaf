/*
 * Produces WorkAreaPresenter instances for a Dagger Factory binding. get() passes six stored
 * Provider references to provideInstance. That method builds the presenter from a WorkAreaContract
 * and a WorkAreaView, then sets four fields through this package's
 * WorkAreaPresenter_MembersInjector. Each get() call makes and returns a separate presenter.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.WorkAreaContract;
import app.mvp.WorkAreaView;

import com.caldemex.merchant.tool.mvp.presenter.WorkAreaPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class WorkAreaPresenterFactory implements Factory<WorkAreaPresenter> {
  /**
   * Gives the WorkAreaContract used as the first constructor argument.
   */
  private final Provider<WorkAreaContract> modelProvider;

  /**
   * Gives the WorkAreaView used as the second constructor argument.
   */
  private final Provider<WorkAreaView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Keeps the providers for later calls; resolves nothing yet.
   */
  public WorkAreaPresenterFactory(Provider<WorkAreaContract> modelProvider,
      Provider<WorkAreaView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public WorkAreaPresenter get() {
    // Runs the static builder with the stored providers on each request.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static creation method; the result is identical to calling the constructor.
   */
  public static WorkAreaPresenterFactory create(Provider<WorkAreaContract> modelProvider,
      Provider<WorkAreaView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new WorkAreaPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static builder open to direct callers; provider results are passed through unchecked.
   */
  public static WorkAreaPresenter provideInstance(Provider<WorkAreaContract> modelProvider,
      Provider<WorkAreaView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Construction uses contract and view only.
    WorkAreaPresenter instance = new WorkAreaPresenter(modelProvider.get(), repositoryProvider.get());
    // The setters act after construction, so the constructor cannot see these four values.
    WorkAreaPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WorkAreaPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WorkAreaPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    WorkAreaPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // No reference is kept; the caller owns the new presenter.
    return instance;
  }
}
