package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderPresenter;

import g4.b_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Static setters only; each assigns one presenter field directly, so those fields must be
 * accessible from this package.
 */
public final class PurchaseOrderPresenter_MembersInjector implements b_2<PurchaseOrderPresenter> {
  /**
   * Stores null as given; a repeat call overwrites.
   */
  public static void injectImageLoader(PurchaseOrderPresenter instance, d imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(PurchaseOrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(PurchaseOrderPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(PurchaseOrderPresenter instance, c_2 appManager) {
    instance.appManager = appManager;
  }
}
