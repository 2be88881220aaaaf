/*
 * Produces FeedBackPresenter objects for a Dagger Factory binding. The constructor stores six
 * Provider references, and get() passes them to provideInstance. That method creates the presenter
 * from an OrderModel and a FeedbackTypeView, then sets the error handler, Application, AppManager
 * and ImageLoader through FeedBackPresenter_MembersInjector. Every get() call repeats the whole
 * sequence and returns a separate presenter.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.FeedbackTypeView;
import app.mvp.OrderModel;

import com.caldemex.merchant.tool.mvp.presenter.FeedBackPresenter;
import com.caldemex.merchant.tool.mvp.presenter.FeedBackPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  /**
   * Gives the OrderModel that becomes the first constructor argument.
   */
  private final Provider<OrderModel> modelProvider;

  /**
   * Gives the FeedbackTypeView that becomes the second constructor argument.
   */
  private final Provider<FeedbackTypeView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Stores the six providers unchanged; no argument is checked here.
   */
  public FeedBackPresenterFactory(Provider<OrderModel> modelProvider,
      Provider<FeedbackTypeView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public FeedBackPresenter get() {
    // Resolution is deferred to this call, so the providers are read at request time, not when the
    // factory is made.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static wrapper around the constructor with identical parameters.
   */
  public static FeedBackPresenterFactory create(Provider<OrderModel> modelProvider,
      Provider<FeedbackTypeView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new FeedBackPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Does the real work for get(); it can also be called directly with any providers.
   */
  public static FeedBackPresenter provideInstance(Provider<OrderModel> modelProvider,
      Provider<FeedbackTypeView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Model and view reach the presenter through its constructor, the rest through setters
    // afterwards.
    FeedBackPresenter instance = new FeedBackPresenter(modelProvider.get(), repositoryProvider.get());
    // The setters come after construction, so the constructor body cannot see these four values.
    FeedBackPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    FeedBackPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Returns a presenter with all six dependencies in place unless a provider threw.
    return instance;
  }
}
