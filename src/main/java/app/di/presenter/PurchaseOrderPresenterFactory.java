package app.di.presenter;

import android.app.Application;

import app.mvp.PurchaseOrderContract;
import app.mvp.PurchaseOrderView;

import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderPresenter;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Produces a fresh presenter on every get(): the PurchaseOrderContract and PurchaseOrderView
 * values go to the constructor, then four fields are set.
 */
public final class PurchaseOrderPresenterFactory implements b_2<PurchaseOrderPresenter> {
  private final a_2<PurchaseOrderContract> modelProvider;

  private final a_2<PurchaseOrderView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d> imageLoaderProvider;

  /**
   * Just keeps the holders; resolution waits for get().
   */
  public PurchaseOrderPresenterFactory(a_2<PurchaseOrderContract> modelProvider,
      a_2<PurchaseOrderView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * The same factory gives a different presenter on each call.
   */
  @Override
  public PurchaseOrderPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static form of the constructor.
   */
  public static PurchaseOrderPresenterFactory create(
      a_2<PurchaseOrderContract> modelProvider,
      a_2<PurchaseOrderView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    return new PurchaseOrderPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static PurchaseOrderPresenter provideInstance(
      a_2<PurchaseOrderContract> modelProvider,
      a_2<PurchaseOrderView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    // The four fields below are still unset while this constructor runs.
    PurchaseOrderPresenter instance = new PurchaseOrderPresenter(modelProvider.get(), repositoryProvider.get());
    // Uses this package's injector, which assigns each field with no null check; a throwing holder
    // leaves the presenter unreturned.
    PurchaseOrderPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PurchaseOrderPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PurchaseOrderPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    PurchaseOrderPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
