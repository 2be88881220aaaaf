/*
 * Builds NoticeListPagePresenter instances, handing a BranchModel and a NoticeListView to the
 * constructor. An RxErrorHandler, Application, AppManager and ImageLoader are then pulled from
 * providers and written through the presenter's members injector. get() on a factory and the
 * static newInstance share the same construction path, and create only packages the providers.
 * Because these members are injected after construction, the constructor cannot rely on them.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.BranchModel;
import app.mvp.NoticeListView;

import com.caldemex.merchant.tool.mvp.presenter.NoticeListPagePresenter;
import com.caldemex.merchant.tool.mvp.presenter.NoticeListPagePresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 NoticeListPagePresenter 并注入其成员
**/

public final class NoticeListPagePresenterFactory implements Factory<NoticeListPagePresenter> {
  /**
   * repositoryProvider supplies the NoticeListView, appConfigProvider the AppManager and
   * appSessionProvider the ImageLoader; the fields are never reassigned.
   */
  private final Provider<BranchModel> modelProvider;
  private final Provider<NoticeListView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appConfigProvider;
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * Performs no checks or lookups, so a null provider leads to a NullPointerException on the first
   * get() instead.
   */
  public NoticeListPagePresenterFactory(
      Provider<BranchModel> modelProvider,
      Provider<NoticeListView> repositoryProvider,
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
   * Runs newInstance on each call, producing a separately constructed presenter; whether its
   * dependencies are shared depends on the providers.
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
   * Stores the providers in a factory; resolution waits until get().
   */
  public static NoticeListPagePresenterFactory create(
      Provider<BranchModel> modelProvider,
      Provider<NoticeListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new NoticeListPagePresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static NoticeListPagePresenter newInstance(
      Provider<BranchModel> modelProvider,
      Provider<NoticeListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // The model and view are resolved for the constructor first; the error handler, Application,
    // AppManager and ImageLoader are then injected in that order, each provider read once.
    NoticeListPagePresenter instance =
        new NoticeListPagePresenter(modelProvider.get(), repositoryProvider.get());
    NoticeListPagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NoticeListPagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NoticeListPagePresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    NoticeListPagePresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
