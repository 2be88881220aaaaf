package app.di.presenter;

import android.app.Application;

import app.mvp.BranchModel;
import app.mvp.NoticeListView;

import com.caldemex.merchant.tool.mvp.presenter.NoticeListPagePresenter;
import com.caldemex.merchant.tool.mvp.presenter.NoticeListPagePresenterMembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:创建 NoticeListPagePresenter 并注入其成员
**/

public final class NoticeListPagePresenterFactory implements b_2<NoticeListPagePresenter> {
  /**
   * Suppliers are kept, not values, so each build reads them afresh.
   */
  private final a_2<BranchModel> modelProvider;
  private final a_2<NoticeListView> repositoryProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<Application> applicationProvider;
  private final a_2<c_2> appConfigProvider;
  private final a_2<d> appSessionProvider;

  /**
   * Stores arguments without validation; a null supplier fails later inside get().
   */
  public NoticeListPagePresenterFactory(
      a_2<BranchModel> modelProvider,
      a_2<NoticeListView> repositoryProvider,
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
   * Creates a new presenter every time; no instance is shared between calls.
   */
  @Override
  public NoticeListPagePresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Same effect as the constructor; no checks or caching are added.
   */
  public static NoticeListPagePresenterFactory create(
      a_2<BranchModel> modelProvider,
      a_2<NoticeListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    return new NoticeListPagePresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Usable without a factory object; each supplier is asked exactly once per presenter built.
   */
  public static NoticeListPagePresenter newInstance(
      a_2<BranchModel> modelProvider,
      a_2<NoticeListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    // The four members injected below are still unset while the constructor runs, so it must not
    // depend on them.
    NoticeListPagePresenter instance =
        new NoticeListPagePresenter(modelProvider.get(), repositoryProvider.get());
    NoticeListPagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NoticeListPagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NoticeListPagePresenterMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    NoticeListPagePresenterMembersInjector.injectSession(instance, appSessionProvider.get());
    return instance;
  }
}
