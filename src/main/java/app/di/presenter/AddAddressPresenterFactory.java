package app.di.presenter;

import android.app.Application;

import app.mvp.AddressDetailView;
import app.mvp.MerchantModel;

import com.caldemex.merchant.tool.mvp.presenter.AddAddressPresenter;
import com.caldemex.merchant.tool.mvp.presenter.AddAddressPresenterMembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
* 描述:创建 AddAddressPresenter 并注入其成员
**/

public final class AddAddressPresenterFactory implements b_2<AddAddressPresenter> {
  /**
   * The factory holds suppliers, deferring every value until a presenter is built.
   */
  private final a_2<MerchantModel> modelProvider;
  private final a_2<AddressDetailView> repositoryProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<Application> applicationProvider;
  private final a_2<c_2> appConfigProvider;
  private final a_2<d> appSessionProvider;

  /**
   * Nothing is checked here; a null argument shows up as an exception inside get().
   */
  public AddAddressPresenterFactory(
      a_2<MerchantModel> modelProvider,
      a_2<AddressDetailView> repositoryProvider,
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
   * A new presenter per call, never a shared instance.
   */
  @Override
  public AddAddressPresenter get() {
    return newInstance(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  /**
   * Adds nothing over the constructor.
   */
  public static AddAddressPresenterFactory create(
      a_2<MerchantModel> modelProvider,
      a_2<AddressDetailView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    return new AddAddressPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static AddAddressPresenter newInstance(
      a_2<MerchantModel> modelProvider,
      a_2<AddressDetailView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appConfigProvider,
      a_2<d> appSessionProvider) {
    // Model and view go in through the constructor; the remaining members arrive afterwards and
    // are unset while it runs.
    AddAddressPresenter instance =
        new AddAddressPresenter(modelProvider.get(), repositoryProvider.get());
    // If a supplier throws midway, the exception propagates and the partly injected presenter is
    // lost.
    AddAddressPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddAddressPresenterMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    AddAddressPresenterMembersInjector.injectSession(instance, appSessionProvider.get());
    return instance;
  }
}
