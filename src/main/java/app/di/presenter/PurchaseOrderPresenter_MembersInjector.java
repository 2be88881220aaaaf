/*
 * Writes four dependency fields straight into a constructed PurchaseOrderPresenter;
 * PurchaseOrderPresenterFactory calls each setter once after construction. The setters overwrite
 * any earlier value and do not check for null.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderPresenter;


import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Because the presenter is declared in another package, the fields assigned here must remain
 * public.
 */
public final class PurchaseOrderPresenter_MembersInjector {
  public static void injectImageLoader(PurchaseOrderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(PurchaseOrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(PurchaseOrderPresenter instance,
      RxErrorHandler errorHandler) {
    // The target field is mErrorHandler, which differs from the parameter name.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(PurchaseOrderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
