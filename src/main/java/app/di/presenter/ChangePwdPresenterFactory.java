package app.di.presenter;

import android.app.Application;

import app.mvp.PasswordModel;
import app.mvp.ProgressView;

import com.caldemex.merchant.tool.mvp.presenter.ChangePwdPresenter;
import com.caldemex.merchant.tool.mvp.presenter.ChangePwdPresenterMembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:创建 ChangePwdPresenter 并注入其成员
**/

public final class ChangePwdPresenterFactory implements b_2<ChangePwdPresenter> {
  /**
   * These keep the suppliers themselves; each value is fetched only when a presenter is built,
   * never here.
   */
  private final a_2<PasswordModel> modelProvider;
  private final a_2<ProgressView> repositoryProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<Application> applicationProvider;
  private final a_2<c_2> appConfigProvider;
  private final a_2<d> appSessionProvider;

  /**
   * Arguments are stored as given with no null check, so a null supplier fails only when get()
   * first uses it.
   */
  public ChangePwdPresenterFactory(
      a_2<PasswordModel> modelProvider,
      a_2<ProgressView> repositoryProvider,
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
   * Every call builds a fresh presenter; nothing is cached between calls.
   */
  @Override
  public ChangePwdPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static ChangePwdPresenterFactory create(
      a_2<PasswordModel> modelProvider,
      a_2<ProgressView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    return new ChangePwdPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static ChangePwdPresenter newInstance(
      a_2<PasswordModel> modelProvider,
      a_2<ProgressView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    // The constructor runs before the four injections below, so it must not rely on the members
    // they set.
    ChangePwdPresenter instance =
        new ChangePwdPresenter(modelProvider.get(), repositoryProvider.get());
    // Each supplier is asked exactly once per presenter; if one throws, the partly injected
    // instance is dropped and nothing is returned.
    ChangePwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChangePwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ChangePwdPresenterMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    ChangePwdPresenterMembersInjector.injectSession(instance, appSessionProvider.get());
    return instance;
  }
}
