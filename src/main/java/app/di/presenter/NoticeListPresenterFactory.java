/*
 * Yields NoticeListPresenter instances for a Dagger Factory binding. The constructor keeps six
 * Provider references, and get() passes them to provideInstance. That method builds the presenter
 * from a BankCardModel and a NoticeView, then sets four more dependencies through
 * NoticeListPresenter_MembersInjector. Since provideInstance always constructs anew, every get()
 * call returns a different presenter.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.BankCardModel;
import app.mvp.NoticeView;

import com.caldemex.merchant.tool.mvp.presenter.NoticeListPresenter;
import com.caldemex.merchant.tool.mvp.presenter.NoticeListPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class NoticeListPresenterFactory implements Factory<NoticeListPresenter> {
  /**
   * Delivers the BankCardModel given to the constructor first.
   */
  private final Provider<BankCardModel> modelProvider;

  /**
   * Delivers the NoticeView given to the constructor second.
   */
  private final Provider<NoticeView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Stores providers as given; none is called here.
   */
  public NoticeListPresenterFactory(Provider<BankCardModel> modelProvider,
      Provider<NoticeView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public NoticeListPresenter get() {
    // Reads all providers now, at request time, through the static builder.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static creation path equal to the constructor; it checks nothing.
   */
  public static NoticeListPresenterFactory create(Provider<BankCardModel> modelProvider,
      Provider<NoticeView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new NoticeListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * The static builder used by get(); direct callers get the same build order.
   */
  public static NoticeListPresenter provideInstance(Provider<BankCardModel> modelProvider,
      Provider<NoticeView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Model and view are resolved and passed in before any setter runs.
    NoticeListPresenter instance = new NoticeListPresenter(modelProvider.get(), repositoryProvider.get());
    // The remaining four fields are set after construction in a fixed order: error handler,
    // Application, AppManager, ImageLoader.
    NoticeListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NoticeListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    NoticeListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    NoticeListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Only returned once all four setters have completed.
    return instance;
  }
}
