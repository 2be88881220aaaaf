package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.MerchantAuditingPresenter;

import g4.b_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Holds static setters only. Each one writes a single presenter field directly, so those fields
 * must stay public because the presenter sits in another package.
 */
public final class MerchantAuditingPresenterMembersInjector implements b_2<MerchantAuditingPresenter> {
   public static void injectImageLoader(MerchantAuditingPresenter instance, d imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectApplication(MerchantAuditingPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(MerchantAuditingPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectAppManager(MerchantAuditingPresenter instance, c_2 appManager) {
      instance.appManager = appManager;
   }
}
