/*
 * Static setters that MerchantAuditingPresenterFactory.newInstance uses to write the error
 * handler, Application, AppManager and ImageLoader into a MerchantAuditingPresenter after
 * constructing it.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.MerchantAuditingPresenter;


import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class MerchantAuditingPresenterMembersInjector {
   /**
    * Plain field assignments with no checks: null goes in unchanged, and calling a setter again
    * overwrites the earlier value.
    */
   public static void injectImageLoader(MerchantAuditingPresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectApplication(MerchantAuditingPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(MerchantAuditingPresenter instance, RxErrorHandler errorHandler) {
      instance.mErrorHandler = errorHandler;
   }

   public static void injectAppManager(MerchantAuditingPresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }
}
