/*
 * Assembles SetPwdPresenter objects under dagger's Factory contract. A TransferQueryModel provider
 * and a RetryView provider are resolved for the constructor. SetPwdPresenterMembersInjector then
 * applies the resolved error handler, application, app manager and image loader to the new object.
 * The six providers are captured once in the constructor, and get reuses them on every call
 * through the static newInstance. newInstance can also be called directly with any providers.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import app.mvp.RetryView;
import app.mvp.TransferQueryModel;

import com.caldemex.merchant.tool.mvp.presenter.SetPwdPresenter;
import com.caldemex.merchant.tool.mvp.presenter.SetPwdPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetPwdPresenterFactory implements Factory<SetPwdPresenter> {
  private final Provider<TransferQueryModel> setPwdModelProvider;

  private final Provider<RetryView> setPwdRepositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SetPwdPresenterFactory(Provider<TransferQueryModel> setPwdModelProvider,
      Provider<RetryView> setPwdRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.setPwdModelProvider = setPwdModelProvider;
    this.setPwdRepositoryProvider = setPwdRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SetPwdPresenter get() {
    // No caching: each call triggers six provider lookups and yields a distinct presenter.
    return newInstance(setPwdModelProvider, setPwdRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SetPwdPresenterFactory create(Provider<TransferQueryModel> setPwdModelProvider,
      Provider<RetryView> setPwdRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    // Creates a new factory per call; it adds nothing beyond the constructor.
    return new SetPwdPresenterFactory(setPwdModelProvider, setPwdRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SetPwdPresenter newInstance(Provider<TransferQueryModel> setPwdModelProvider,
      Provider<RetryView> setPwdRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    // The constructor receives only the first two values; the remaining four members stay unset
    // until the member-injector calls that follow, so the presenter must not need them during
    // construction.
    SetPwdPresenter instance = new SetPwdPresenter(setPwdModelProvider.get(), setPwdRepositoryProvider.get());
    SetPwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SetPwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SetPwdPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SetPwdPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
