package app.di.presenter;

import android.app.Application;

import app.mvp.BankRecordView;
import app.mvp.CardModel;

import com.caldemex.merchant.tool.mvp.presenter.MyBankPresenter;
import com.caldemex.merchant.tool.mvp.presenter.MyBankPresenterMembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:创建 MyBankPresenter 并注入其成员
**/

public final class MyBankPresenterFactory implements b_2<MyBankPresenter> {
  /**
   * Only the suppliers are held, so each presenter gets whatever they return at build time.
   */
  private final a_2<CardModel> modelProvider;
  private final a_2<BankRecordView> repositoryProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<Application> applicationProvider;
  private final a_2<c_2> appConfigProvider;
  private final a_2<d> appSessionProvider;

  /**
   * Nothing is validated here; a null argument surfaces as an exception only inside get().
   */
  public MyBankPresenterFactory(
      a_2<CardModel> modelProvider,
      a_2<BankRecordView> repositoryProvider,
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
   * A new presenter comes back on each call, never a shared one.
   */
  @Override
  public MyBankPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Equivalent to the constructor, with no extra checks or caching.
   */
  public static MyBankPresenterFactory create(
      a_2<CardModel> modelProvider,
      a_2<BankRecordView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    return new MyBankPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static MyBankPresenter newInstance(
      a_2<CardModel> modelProvider,
      a_2<BankRecordView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    // Model and view are the only constructor inputs; the other four members are set afterwards,
    // so constructor code cannot depend on them.
    MyBankPresenter instance = new MyBankPresenter(modelProvider.get(), repositoryProvider.get());
    MyBankPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyBankPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyBankPresenterMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    MyBankPresenterMembersInjector.injectSession(instance, appSessionProvider.get());
    // The instance is handed out only after all four injections have run.
    return instance;
  }
}
