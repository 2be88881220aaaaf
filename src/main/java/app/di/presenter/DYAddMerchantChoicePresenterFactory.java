package app.di.presenter;

import android.app.Application;

import app.mvp.ToastView;
import app.mvp.WithdrawModel;

import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantChoicePresenter;
import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantChoicePresenter_MembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Creates the presenter on each request: the constructor takes the model and repositoryProvider
 * values, then four fields are injected.
 */
public final class DYAddMerchantChoicePresenterFactory implements b_2<DYAddMerchantChoicePresenter> {
  private final a_2<WithdrawModel> modelProvider;

  private final a_2<ToastView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d> imageLoaderProvider;

  /**
   * Keeps the six holders as given; none is checked for null here, so a null one surfaces only in
   * get().
   */
  public DYAddMerchantChoicePresenterFactory(a_2<WithdrawModel> modelProvider,
      a_2<ToastView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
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
   * No caching: two calls give two distinct presenters.
   */
  @Override
  public DYAddMerchantChoicePresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static shortcut for the constructor, with the same arguments in the same order.
   */
  public static DYAddMerchantChoicePresenterFactory create(a_2<WithdrawModel> modelProvider,
      a_2<ToastView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    return new DYAddMerchantChoicePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static DYAddMerchantChoicePresenter provideInstance(a_2<WithdrawModel> modelProvider,
      a_2<ToastView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    // Fields are set only after this constructor returns, so the constructor must not read
    // errorHandler, application, appManager or imageLoader.
    DYAddMerchantChoicePresenter instance = new DYAddMerchantChoicePresenter(modelProvider.get(), repositoryProvider.get());
    DYAddMerchantChoicePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DYAddMerchantChoicePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DYAddMerchantChoicePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    DYAddMerchantChoicePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
