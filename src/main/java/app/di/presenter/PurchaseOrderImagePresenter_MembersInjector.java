package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderImagePresenter;

import g4.b_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Four static setters, each writing one presenter field directly; the fields must be visible from
 * this package.
 */
public final class PurchaseOrderImagePresenter_MembersInjector implements b_2<PurchaseOrderImagePresenter> {
  /**
   * Values are stored as given, null included; calling again replaces the previous value.
   */
  public static void injectImageLoader(PurchaseOrderImagePresenter instance,
      d imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(PurchaseOrderImagePresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(PurchaseOrderImagePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(PurchaseOrderImagePresenter instance, c_2 appManager) {
    instance.appManager = appManager;
  }
}
