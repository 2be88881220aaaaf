/*
 * Builds AddAddressPresenter objects for the Dagger graph from six providers. Each get() call
 * takes a MerchantModel and an AddressDetailView for the constructor, then takes an
 * RxErrorHandler, Application, AppManager and ImageLoader and writes them into the new presenter
 * through its members injector. The static create method only wraps the providers, and the static
 * newInstance does the construction without needing a factory object. Injection happens after the
 * constructor returns, so the presenter's constructor cannot rely on those four members.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.AddressDetailView;
import app.mvp.MerchantModel;

import com.caldemex.merchant.tool.mvp.presenter.AddAddressPresenter;
import com.caldemex.merchant.tool.mvp.presenter.AddAddressPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 AddAddressPresenter 并注入其成员
**/

public final class AddAddressPresenterFactory implements Factory<AddAddressPresenter> {
  /**
   * repositoryProvider supplies the AddressDetailView, appConfigProvider the AppManager and
   * appSessionProvider the ImageLoader; no field is reassigned after construction.
   */
  private final Provider<MerchantModel> modelProvider;
  private final Provider<AddressDetailView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appConfigProvider;
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * Stores the providers without checking them, so a null provider fails with a
   * NullPointerException only once get() calls it.
   */
  public AddAddressPresenterFactory(
      Provider<MerchantModel> modelProvider,
      Provider<AddressDetailView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.appSessionProvider = appSessionProvider;
  }

  /**
   * Delegates to newInstance on every call, so each call returns a newly constructed presenter;
   * whether its dependencies are shared is up to the providers.
   */
  @Override
  public AddAddressPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Only wraps the six providers; none of them is called until get().
   */
  public static AddAddressPresenterFactory create(
      Provider<MerchantModel> modelProvider,
      Provider<AddressDetailView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new AddAddressPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static AddAddressPresenter newInstance(
      Provider<MerchantModel> modelProvider,
      Provider<AddressDetailView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // The model and view are resolved first for the constructor, then the four members are
    // injected in a fixed order, and each provider is read exactly once per presenter.
    AddAddressPresenter instance =
        new AddAddressPresenter(modelProvider.get(), repositoryProvider.get());
    AddAddressPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddAddressPresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    AddAddressPresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
