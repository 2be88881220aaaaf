/*
 * Static setters that write the error handler, Application, AppManager and ImageLoader into a
 * BindMachinePresenter's fields, called by BindMachinePresenterFactory.newInstance after
 * construction.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.BindMachinePresenter;


import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class BindMachinePresenterMembersInjector {
   /**
    * Each setter assigns one field without checks: null is stored as given, and a second call
    * overwrites the first.
    */
   public static void injectImageLoader(BindMachinePresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectApplication(BindMachinePresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(BindMachinePresenter instance, RxErrorHandler errorHandler) {
      instance.mErrorHandler = errorHandler;
   }

   public static void injectAppManager(BindMachinePresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }
}
