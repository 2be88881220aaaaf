package app.di.presenter;

import android.app.Application;

import app.mvp.AppUpdateView;
import app.mvp.ImageModel;

import com.caldemex.merchant.tool.mvp.presenter.MainPresenter;
import com.caldemex.merchant.tool.mvp.presenter.MainPresenter_MembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Each get() builds a new presenter from the ImageModel and AppUpdateView values, then sets four
 * more fields on it.
 */
public final class MainPresenterFactory implements b_2<MainPresenter> {
  private final a_2<ImageModel> modelProvider;

  private final a_2<AppUpdateView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d> imageLoaderProvider;

  /**
   * Stores the holders; nothing is fetched until get().
   */
  public MainPresenterFactory(a_2<ImageModel> modelProvider,
      a_2<AppUpdateView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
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
   * Not cached; a new presenter per call.
   */
  @Override
  public MainPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MainPresenterFactory create(a_2<ImageModel> modelProvider,
      a_2<AppUpdateView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    return new MainPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MainPresenter provideInstance(a_2<ImageModel> modelProvider,
      a_2<AppUpdateView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    // The constructor runs before the four injected fields are set and must not depend on them.
    MainPresenter instance = new MainPresenter(modelProvider.get(), repositoryProvider.get());
    // Holders are read top to bottom; a NullPointerException from one stops the rest.
    MainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
