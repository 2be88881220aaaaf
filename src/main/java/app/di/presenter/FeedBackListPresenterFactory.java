/*
 * Assembles FeedBackListPresenter instances. The constructor takes a RecordModel and a
 * FeedbackListView, and after it returns an RxErrorHandler, Application, AppManager and
 * ImageLoader are injected through the presenter's members injector. The factory instance serves
 * get() requests, while the static create and newInstance let callers build a factory or a
 * presenter directly. Because injection follows construction, those four members are unavailable
 * inside the presenter's constructor.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.FeedbackListView;
import app.mvp.RecordModel;

import com.caldemex.merchant.tool.mvp.presenter.FeedBackListPresenter;
import com.caldemex.merchant.tool.mvp.presenter.FeedBackListPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
* 描述:创建 FeedBackListPresenter 并注入其成员
**/

public final class FeedBackListPresenterFactory implements Factory<FeedBackListPresenter> {
  /**
   * repositoryProvider supplies the FeedbackListView, appConfigProvider the AppManager and
   * appSessionProvider the ImageLoader; each field is set once.
   */
  private final Provider<RecordModel> modelProvider;
  private final Provider<FeedbackListView> repositoryProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appConfigProvider;
  private final Provider<ImageLoader> appSessionProvider;

  /**
   * Assigns the providers without validation, so a null provider causes a NullPointerException
   * only at the first get().
   */
  public FeedBackListPresenterFactory(
      Provider<RecordModel> modelProvider,
      Provider<FeedbackListView> repositoryProvider,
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
   * Forwards to newInstance, giving a newly constructed presenter each time; sharing of the
   * injected objects depends on how the providers are bound.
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
   * Holds the providers in a new factory; no dependency is resolved yet.
   */
  public static FeedBackListPresenterFactory create(
      Provider<RecordModel> modelProvider,
      Provider<FeedbackListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    return new FeedBackListPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        appConfigProvider,
        appSessionProvider);
  }

  public static FeedBackListPresenter newInstance(
      Provider<RecordModel> modelProvider,
      Provider<FeedbackListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appConfigProvider,
      Provider<ImageLoader> appSessionProvider) {
    // Builds with the model and view first, then injects error handler, Application, AppManager
    // and ImageLoader in that order, reading each provider once.
    FeedBackListPresenter instance =
        new FeedBackListPresenter(modelProvider.get(), repositoryProvider.get());
    FeedBackListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackListPresenterMembersInjector.injectAppManager(instance, appConfigProvider.get());
    FeedBackListPresenterMembersInjector.injectImageLoader(instance, appSessionProvider.get());
    return instance;
  }
}
