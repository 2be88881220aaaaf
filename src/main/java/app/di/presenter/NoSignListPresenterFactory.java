package app.di.presenter;

import android.app.Application;

import app.mvp.NoSignListModel2;
import app.mvp.NoSignListView;

import com.caldemex.merchant.tool.mvp.presenter.NoSignListPresenter;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:创建 NoSignListPresenter 并注入其成员
**/

public final class NoSignListPresenterFactory implements b_2<NoSignListPresenter> {
  /**
   * Suppliers are stored rather than their results, so nothing is fetched until a presenter is
   * built.
   */
  private final a_2<NoSignListModel2> modelProvider;
  private final a_2<NoSignListView> repositoryProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<Application> applicationProvider;
  private final a_2<c_2> appConfigProvider;
  private final a_2<d> appSessionProvider;

  /**
   * Stores the six arguments without null checks.
   */
  public NoSignListPresenterFactory(
      a_2<NoSignListModel2> modelProvider,
      a_2<NoSignListView> repositoryProvider,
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
   * A fresh presenter per call; two calls never return the same object.
   */
  @Override
  public NoSignListPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static NoSignListPresenterFactory create(
      a_2<NoSignListModel2> modelProvider,
      a_2<NoSignListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    return new NoSignListPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Each supplier's get() runs exactly once per presenter, constructor inputs first, then the
   * injected members.
   */
  public static NoSignListPresenter newInstance(
      a_2<NoSignListModel2> modelProvider,
      a_2<NoSignListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    // The constructor sees only model and view; the four members set below are not yet assigned.
    NoSignListPresenter instance =
        new NoSignListPresenter(modelProvider.get(), repositoryProvider.get());
    // Resolves to NoSignListPresenterMembersInjector in this package, since no other is imported;
    // it assigns fields directly without checks.
    NoSignListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NoSignListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NoSignListPresenterMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    NoSignListPresenterMembersInjector.injectSession(instance, appSessionProvider.get());
    return instance;
  }
}
