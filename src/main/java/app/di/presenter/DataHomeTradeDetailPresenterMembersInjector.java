/*
 * Static setters used by DataHomeTradeDetailPresenterFactory.newInstance to write the error
 * handler, Application, AppManager and ImageLoader into a freshly built
 * DataHomeTradeDetailPresenter.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.DataHomeTradeDetailPresenter;


import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class DataHomeTradeDetailPresenterMembersInjector {
   /**
    * Each method assigns one field directly with no checks, so null is stored as null and a
    * repeated call replaces the earlier value.
    */
   public static void injectImageLoader(DataHomeTradeDetailPresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectApplication(DataHomeTradeDetailPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(DataHomeTradeDetailPresenter instance, RxErrorHandler errorHandler) {
      instance.mErrorHandler = errorHandler;
   }

   public static void injectAppManager(DataHomeTradeDetailPresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }
}
