/*
 * Creates DYAddMerchantChoicePresenter instances for a Dagger Factory binding, drawing six
 * dependencies from stored Provider objects. get() forwards those providers to the static
 * provideInstance. That method constructs the presenter from a WithdrawModel and a ToastView, then
 * fills four more fields through DYAddMerchantChoicePresenter_MembersInjector. Because a new
 * presenter is made on each call, any sharing of presenters has to come from whoever wraps this
 * factory.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.ToastView;
import app.mvp.WithdrawModel;

import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantChoicePresenter;
import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantChoicePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class DYAddMerchantChoicePresenterFactory implements Factory<DYAddMerchantChoicePresenter> {
  /**
   * Yields the WithdrawModel used as the first constructor argument.
   */
  private final Provider<WithdrawModel> modelProvider;

  /**
   * Yields the ToastView used as the second constructor argument, despite the field's name.
   */
  private final Provider<ToastView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Keeps references only; no dependency is resolved at this point.
   */
  public DYAddMerchantChoicePresenterFactory(Provider<WithdrawModel> modelProvider,
      Provider<ToastView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public DYAddMerchantChoicePresenter get() {
    // Each call resolves all six providers afresh through the static builder below.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Same as calling the constructor directly; the argument order must match the constructor's.
   */
  public static DYAddMerchantChoicePresenterFactory create(Provider<WithdrawModel> modelProvider,
      Provider<ToastView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new DYAddMerchantChoicePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static so it can build a presenter from any set of providers without a factory instance.
   */
  public static DYAddMerchantChoicePresenter provideInstance(Provider<WithdrawModel> modelProvider,
      Provider<ToastView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Model and view are read in this order and handed to the constructor before any field is set.
    DYAddMerchantChoicePresenter instance = new DYAddMerchantChoicePresenter(modelProvider.get(), repositoryProvider.get());
    // Field setting follows construction: error handler, then Application, AppManager and
    // ImageLoader, each fetched just before it is set.
    DYAddMerchantChoicePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DYAddMerchantChoicePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DYAddMerchantChoicePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    DYAddMerchantChoicePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The caller receives the only reference; this factory keeps none.
    return instance;
  }
}
