package app.di.presenter;

import android.app.Application;

import app.mvp.PurchaseOrderImageContract;
import app.mvp.PurchaseOrderImageView;

import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderImagePresenter;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Creates a new presenter per get(): the constructor gets the model and view values, then four
 * fields are injected.
 */
public final class PurchaseOrderImagePresenterFactory implements b_2<PurchaseOrderImagePresenter> {
  private final a_2<PurchaseOrderImageContract> modelProvider;

  private final a_2<PurchaseOrderImageView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d> imageLoaderProvider;

  /**
   * Stores the holders only; values are fetched later in get().
   */
  public PurchaseOrderImagePresenterFactory(a_2<PurchaseOrderImageContract> modelProvider,
      a_2<PurchaseOrderImageView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Each call gives a distinct presenter; nothing is reused.
   */
  @Override
  public PurchaseOrderImagePresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static counterpart of the constructor.
   */
  public static PurchaseOrderImagePresenterFactory create(
      a_2<PurchaseOrderImageContract> modelProvider,
      a_2<PurchaseOrderImageView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
    return new PurchaseOrderImagePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static PurchaseOrderImagePresenter provideInstance(
      a_2<PurchaseOrderImageContract> modelProvider,
      a_2<PurchaseOrderImageView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
    // Both constructor arguments are read before the other four holders, so a failure in either
    // leaves the later holders unread.
    PurchaseOrderImagePresenter instance = new PurchaseOrderImagePresenter(modelProvider.get(), repositoryProvider.get());
    // The injector is the one in this package; it assigns fields directly with no null check, so
    // null values are stored as given.
    PurchaseOrderImagePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PurchaseOrderImagePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PurchaseOrderImagePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    PurchaseOrderImagePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
