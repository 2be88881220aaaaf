package app.di.presenter;

import android.app.Application;

import app.mvp.CreditModel;
import app.mvp.LoadingView;

import com.caldemex.merchant.tool.mvp.presenter.AddAndChangeBankPresenter;
import com.caldemex.merchant.tool.mvp.presenter.AddAndChangeBankPresenterMembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Builds a new presenter per get(): the CreditModel and LoadingView values go to the constructor,
 * and four fields are set afterwards.
 */
public final class AddAndChangeBankPresenterFactory implements b_2<AddAndChangeBankPresenter> {
  private final a_2<CreditModel> modelProvider;

  private final a_2<LoadingView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d> imageLoaderProvider;

  /**
   * Only stores the six holders; none is read or null-checked here.
   */
  public AddAndChangeBankPresenterFactory(a_2<CreditModel> modelProvider,
      a_2<LoadingView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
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
   * Nothing is cached; two calls yield two presenters.
   */
  @Override
  public AddAndChangeBankPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static AddAndChangeBankPresenterFactory create(a_2<CreditModel> modelProvider,
      a_2<LoadingView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    return new AddAndChangeBankPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static AddAndChangeBankPresenter provideInstance(a_2<CreditModel> modelProvider,
      a_2<LoadingView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    // Field injection follows construction, so the constructor cannot rely on the four values set
    // below.
    AddAndChangeBankPresenter instance = new AddAndChangeBankPresenter(modelProvider.get(), repositoryProvider.get());
    // Holders are read in the order written; if one throws, the presenter built above is never
    // returned.
    AddAndChangeBankPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddAndChangeBankPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddAndChangeBankPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    AddAndChangeBankPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
