package app.di.presenter;

import android.app.Application;

import app.mvp.RefreshView;
import app.mvp.ServiceModel;

import com.caldemex.merchant.tool.mvp.presenter.UpdatePresenter;
import com.caldemex.merchant.tool.mvp.presenter.UpdatePresenterMembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Two holders feed the constructor; the other four fill fields once the presenter exists.
 */
public final class UpdatePresenterFactory implements b_2<UpdatePresenter> {
  private final a_2<ServiceModel> modelProvider;

  private final a_2<RefreshView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d> imageLoaderProvider;

  /**
   * Stores references only; nothing is resolved until get() runs.
   */
  public UpdatePresenterFactory(a_2<ServiceModel> modelProvider,
      a_2<RefreshView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Delegates to provideInstance, so each call yields a separate presenter.
   */
  @Override
  public UpdatePresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static UpdatePresenterFactory create(a_2<ServiceModel> modelProvider,
      a_2<RefreshView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    return new UpdatePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static UpdatePresenter provideInstance(a_2<ServiceModel> modelProvider,
      a_2<RefreshView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    // The model value and then the repositoryProvider value are read left to right as constructor
    // arguments; the four fields below are not yet injected while the constructor runs.
    UpdatePresenter instance = new UpdatePresenter(modelProvider.get(), repositoryProvider.get());
    // A null holder here throws NullPointerException, and the presenter built above is never
    // returned.
    UpdatePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UpdatePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UpdatePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    UpdatePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
