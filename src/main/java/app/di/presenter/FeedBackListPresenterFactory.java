package app.di.presenter;

import android.app.Application;

import app.mvp.FeedbackListView;
import app.mvp.RecordModel;

import com.caldemex.merchant.tool.mvp.presenter.FeedBackListPresenter;
import com.caldemex.merchant.tool.mvp.presenter.FeedBackListPresenterMembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:创建 FeedBackListPresenter 并注入其成员
**/

public final class FeedBackListPresenterFactory implements b_2<FeedBackListPresenter> {
  /**
   * Held as suppliers so values are read per build rather than once at factory creation.
   */
  private final a_2<RecordModel> modelProvider;
  private final a_2<FeedbackListView> repositoryProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<Application> applicationProvider;
  private final a_2<c_2> appConfigProvider;
  private final a_2<d> appSessionProvider;

  /**
   * Arguments are kept unchecked; a null shows up only when get() dereferences it.
   */
  public FeedBackListPresenterFactory(
      a_2<RecordModel> modelProvider,
      a_2<FeedbackListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.appSessionProvider = appSessionProvider;
  }

  /**
   * Each call returns a newly constructed presenter; no caching happens here.
   */
  @Override
  public FeedBackListPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Thin wrapper over the constructor, adding no validation.
   */
  public static FeedBackListPresenterFactory create(
      a_2<RecordModel> modelProvider,
      a_2<FeedbackListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    return new FeedBackListPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static FeedBackListPresenter newInstance(
      a_2<RecordModel> modelProvider,
      a_2<FeedbackListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    // Only model and view are constructor inputs; the injected members are still unset while the
    // constructor runs.
    FeedBackListPresenter instance =
        new FeedBackListPresenter(modelProvider.get(), repositoryProvider.get());
    // If a supplier throws during these steps, the partly built presenter is discarded and never
    // returned.
    FeedBackListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackListPresenterMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    FeedBackListPresenterMembersInjector.injectSession(instance, appSessionProvider.get());
    return instance;
  }
}
