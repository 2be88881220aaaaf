/*
 * Static setters, each writing one dependency straight into a SignatureLandscapePresenter field.
 * Because the presenter is in another package, these fields must be public. Every call overwrites
 * the earlier value without a null check.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.SignatureLandscapePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignatureLandscapePresenterMembersInjector {
   public static void injectImageLoader(SignatureLandscapePresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectApplication(SignatureLandscapePresenter instance, Application application) {
      instance.application = application;
   }

   /**
    * The error handler lands in the field named mErrorHandler.
    */
   public static void injectErrorHandler(SignatureLandscapePresenter instance, RxErrorHandler errorHandler) {
      instance.mErrorHandler = errorHandler;
   }

   public static void injectAppManager(SignatureLandscapePresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }
}
