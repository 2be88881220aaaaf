/*
 * Assembles MachineScanCodePresenter instances for a Dagger Factory binding. Six Provider fields
 * are filled once by the constructor. Each get() call then runs provideInstance, which builds the
 * presenter from a TransferModel and an ErrorView and sets four further fields through
 * MachineScanCodePresenter_MembersInjector. No instance is remembered, so repeated calls give
 * distinct presenters and re-query every provider.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.ErrorView;
import app.mvp.TransferModel;

import com.caldemex.merchant.tool.mvp.presenter.MachineScanCodePresenter;
import com.caldemex.merchant.tool.mvp.presenter.MachineScanCodePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class MachineScanCodePresenterFactory implements Factory<MachineScanCodePresenter> {
  /**
   * Provides the TransferModel passed first to the presenter's constructor.
   */
  private final Provider<TransferModel> modelProvider;

  /**
   * Provides the ErrorView passed second to the presenter's constructor.
   */
  private final Provider<ErrorView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Captures the providers for later; nothing is created yet.
   */
  public MachineScanCodePresenterFactory(Provider<TransferModel> modelProvider,
      Provider<ErrorView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public MachineScanCodePresenter get() {
    // Hands the stored providers, in declaration order, to the static builder.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Convenience factory method; it performs no work beyond calling the constructor.
   */
  public static MachineScanCodePresenterFactory create(
      Provider<TransferModel> modelProvider, Provider<ErrorView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new MachineScanCodePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static builder shared by get() and any direct caller.
   */
  public static MachineScanCodePresenter provideInstance(Provider<TransferModel> modelProvider,
      Provider<ErrorView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // The constructor receives only model and view; any other dependency is unset at this point.
    MachineScanCodePresenter instance = new MachineScanCodePresenter(modelProvider.get(), repositoryProvider.get());
    // Error handler, Application, AppManager and ImageLoader are fetched and set one by one in
    // this order.
    MachineScanCodePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MachineScanCodePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MachineScanCodePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MachineScanCodePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // A provider that throws stops the sequence, and no presenter is handed back.
    return instance;
  }
}
