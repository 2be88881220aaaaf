/*
 * Supplies MyBankPresenter instances built from a CardModel and a BankRecordView. After
 * construction, an RxErrorHandler, the Application, an AppManager and an ImageLoader are set
 * through the presenter's members injector. Instance get() and static newInstance perform the same
 * steps, and create just holds the providers. Injected members are assigned only after the
 * constructor returns, so the constructor cannot use them.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.BankRecordView;
import app.mvp.CardModel;

import com.caldemex.merchant.tool.mvp.presenter.MyBankPresenter;
import com.caldemex.merchant.tool.mvp.presenter.MyBankPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 MyBankPresenter 并注入其成员
**/

public final class MyBankPresenterFactory implements Factory<MyBankPresenter> {
  /**
   * repositoryProvider supplies the BankRecordView, appConfigProvider the AppManager and
   * appSessionProvider the ImageLoader; all fields stay fixed after construction.
   */
  private final Provider<CardModel> modelProvider;
  private final Provider<BankRecordView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appConfigProvider;
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * Nothing is resolved or checked here; a null provider throws a NullPointerException at the
   * first get().
   */
  public MyBankPresenterFactory(
      Provider<CardModel> modelProvider,
      Provider<BankRecordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.appSessionProvider = appSessionProvider;
  }

  /**
   * Delegates to newInstance, so each call constructs a new presenter whose dependencies are
   * shared only if the providers share them.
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
   * Wraps the providers in a factory without calling any of them.
   */
  public static MyBankPresenterFactory create(
      Provider<CardModel> modelProvider,
      Provider<BankRecordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new MyBankPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static MyBankPresenter newInstance(
      Provider<CardModel> modelProvider,
      Provider<BankRecordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // Model and view are resolved for the constructor first; error handler, Application,
    // AppManager and ImageLoader are injected afterwards in that order.
    MyBankPresenter instance = new MyBankPresenter(modelProvider.get(), repositoryProvider.get());
    MyBankPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyBankPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyBankPresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    MyBankPresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
