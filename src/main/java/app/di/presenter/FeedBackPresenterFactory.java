package app.di.presenter;

import android.app.Application;

import app.mvp.FeedbackTypeView;
import app.mvp.OrderModel;

import com.caldemex.merchant.tool.mvp.presenter.FeedBackPresenter;
import com.caldemex.merchant.tool.mvp.presenter.FeedBackPresenter_MembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Each get() produces a separate presenter; the OrderModel and FeedbackTypeView values go to its
 * constructor, the rest are set as fields.
 */
public final class FeedBackPresenterFactory implements b_2<FeedBackPresenter> {
  private final a_2<OrderModel> modelProvider;

  private final a_2<FeedbackTypeView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d> imageLoaderProvider;

  /**
   * Stores the six holders untouched; a null one is not caught until get() reaches it.
   */
  public FeedBackPresenterFactory(a_2<OrderModel> modelProvider,
      a_2<FeedbackTypeView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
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
   * Not cached: repeated calls build repeated presenters.
   */
  @Override
  public FeedBackPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static FeedBackPresenterFactory create(a_2<OrderModel> modelProvider,
      a_2<FeedbackTypeView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    return new FeedBackPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static FeedBackPresenter provideInstance(a_2<OrderModel> modelProvider,
      a_2<FeedbackTypeView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    // Construction first, field injection second, so the constructor cannot rely on the four
    // values set below.
    FeedBackPresenter instance = new FeedBackPresenter(modelProvider.get(), repositoryProvider.get());
    // A holder throwing here abandons the presenter created above.
    FeedBackPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    FeedBackPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
