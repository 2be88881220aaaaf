/*
 * Static setters that write one dependency at a time into a KDBSearchBankPresenter's fields; the
 * presenter lives in another package, so those fields have to be public. A repeated call replaces
 * the earlier value, with no null check.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.KDBSearchBankPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KDBSearchBankPresenterInjector {
   public static void injectImageLoader(KDBSearchBankPresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectApplication(KDBSearchBankPresenter instance, Application application) {
      instance.application = application;
   }

   /**
    * Writes to the field named mErrorHandler.
    */
   public static void injectErrorHandler(KDBSearchBankPresenter instance, RxErrorHandler errorHandler) {
      instance.mErrorHandler = errorHandler;
   }

   public static void injectAppManager(KDBSearchBankPresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }
}
