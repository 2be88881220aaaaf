/*
 * Assigns four dependency fields of an already constructed PurchaseOrderImagePresenter by direct
 * field writes; PurchaseOrderImagePresenterFactory calls these right after construction. Each
 * setter overwrites the current value and accepts null.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderImagePresenter;


import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * The presenter sits in another package, so every field written here must stay public for this
 * class to compile.
 */
public final class PurchaseOrderImagePresenter_MembersInjector {
  public static void injectImageLoader(PurchaseOrderImagePresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(PurchaseOrderImagePresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(PurchaseOrderImagePresenter instance,
      RxErrorHandler errorHandler) {
    // The target field is mErrorHandler, not errorHandler.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(PurchaseOrderImagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
