package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.DataHomeTradeDetailPresenter;

import g4.b_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Static setters only. Each writes one presenter field straight through, so those fields must stay
 * public, because the presenter is declared in a different package.
 */
public final class DataHomeTradeDetailPresenterMembersInjector implements b_2<DataHomeTradeDetailPresenter> {
   public static void injectImageLoader(DataHomeTradeDetailPresenter instance, d imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectApplication(DataHomeTradeDetailPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(DataHomeTradeDetailPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectAppManager(DataHomeTradeDetailPresenter instance, c_2 appManager) {
      instance.appManager = appManager;
   }
}
