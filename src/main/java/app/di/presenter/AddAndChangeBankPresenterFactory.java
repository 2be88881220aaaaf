/*
 * Builds AddAndChangeBankPresenter objects for a Dagger Factory binding from six Provider sources.
 * get() hands its stored providers to the static provideInstance. That method passes the
 * CreditModel and LoadingView to the constructor, then sets the error handler, Application,
 * AppManager and ImageLoader through AddAndChangeBankPresenterMembersInjector. Nothing is cached,
 * so every get() call builds a new presenter and calls each provider's get() once.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.CreditModel;
import app.mvp.LoadingView;

import com.caldemex.merchant.tool.mvp.presenter.AddAndChangeBankPresenter;
import com.caldemex.merchant.tool.mvp.presenter.AddAndChangeBankPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class AddAndChangeBankPresenterFactory implements Factory<AddAndChangeBankPresenter> {
  /**
   * Source of the first constructor argument; it is asked again on every provideInstance call
   * rather than once here.
   */
  private final Provider<CreditModel> modelProvider;

  /**
   * Supplies the LoadingView passed as the presenter's second constructor argument.
   */
  private final Provider<LoadingView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the providers; none is queried until get() runs, so building the factory builds no
   * dependency.
   */
  public AddAndChangeBankPresenterFactory(Provider<CreditModel> modelProvider,
      Provider<LoadingView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public AddAndChangeBankPresenter get() {
    // Delegates to the static builder, passing the fields in the same order as its parameters.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static alternative to the constructor with the same argument order; it adds no checks of its
   * own.
   */
  public static AddAndChangeBankPresenterFactory create(Provider<CreditModel> modelProvider,
      Provider<LoadingView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AddAndChangeBankPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Usable without a factory object; a provider that returns null passes that null on, since
   * nothing here checks the values.
   */
  public static AddAndChangeBankPresenter provideInstance(Provider<CreditModel> modelProvider,
      Provider<LoadingView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Constructor arguments are fetched first, model before view, so providers with side effects
    // see that order.
    AddAndChangeBankPresenter instance = new AddAndChangeBankPresenter(modelProvider.get(), repositoryProvider.get());
    // These four setters run after the constructor has returned, so code inside the constructor
    // cannot rely on these fields yet.
    AddAndChangeBankPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddAndChangeBankPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddAndChangeBankPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    AddAndChangeBankPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // If any provider throws, the exception leaves this method and no presenter is returned.
    return instance;
  }
}
