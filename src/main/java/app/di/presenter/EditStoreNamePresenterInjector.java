/*
 * Static helpers that each write one dependency straight into an EditStoreNamePresenter field;
 * since the presenter sits in another package, those fields must be public. Each call overwrites
 * the field, null included.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.EditStoreNamePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditStoreNamePresenterInjector {
   public static void injectImageLoader(EditStoreNamePresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectApplication(EditStoreNamePresenter instance, Application application) {
      instance.application = application;
   }

   /**
    * The target field is mErrorHandler, not errorHandler.
    */
   public static void injectErrorHandler(EditStoreNamePresenter instance, RxErrorHandler errorHandler) {
      instance.mErrorHandler = errorHandler;
   }

   public static void injectAppManager(EditStoreNamePresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }
}
