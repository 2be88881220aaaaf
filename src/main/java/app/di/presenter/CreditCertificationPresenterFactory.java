/*
 * Produces CreditCertificationPresenter objects, giving the constructor a SettingsModel and a
 * CertificationView. The remaining dependencies are an RxErrorHandler, the Application, an
 * AppManager and an ImageLoader. They are pulled from their providers and assigned through the
 * presenter's members injector once the object exists. Both get() and the static newInstance run
 * the same steps, while create only packages the providers. Code inside the presenter's
 * constructor cannot see the injected members, since they are assigned afterwards.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.CertificationView;
import app.mvp.SettingsModel;

import com.caldemex.merchant.tool.mvp.presenter.CreditCertificationPresenter;
import com.caldemex.merchant.tool.mvp.presenter.CreditCertificationPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 CreditCertificationPresenter 并注入其成员
**/

public final class CreditCertificationPresenterFactory implements Factory<CreditCertificationPresenter> {
  /**
   * repositoryProvider supplies the CertificationView, appConfigProvider the AppManager and
   * appSessionProvider the ImageLoader; these references never change after construction.
   */
  private final Provider<SettingsModel> modelProvider;
  private final Provider<CertificationView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appConfigProvider;
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * Keeps the providers as given; nothing is resolved here, so a null provider only fails later,
   * when get() dereferences it.
   */
  public CreditCertificationPresenterFactory(
      Provider<SettingsModel> modelProvider,
      Provider<CertificationView> repositoryProvider,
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
   * Every call runs newInstance again, so two calls give two distinct presenters even if the
   * providers return shared dependencies.
   */
  @Override
  public CreditCertificationPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Creates the factory from the providers and calls none of them.
   */
  public static CreditCertificationPresenterFactory create(
      Provider<SettingsModel> modelProvider,
      Provider<CertificationView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new CreditCertificationPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static CreditCertificationPresenter newInstance(
      Provider<SettingsModel> modelProvider,
      Provider<CertificationView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // Constructor dependencies are taken from their providers first; the four member injections
    // follow in a fixed order, each provider being asked once.
    CreditCertificationPresenter instance =
        new CreditCertificationPresenter(modelProvider.get(), repositoryProvider.get());
    CreditCertificationPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CreditCertificationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CreditCertificationPresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    CreditCertificationPresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
