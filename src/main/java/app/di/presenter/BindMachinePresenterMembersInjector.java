package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.BindMachinePresenter;

import g4.b_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Static setters only. Each assigns one presenter field directly, so those fields must remain
 * public, since the presenter class lives outside this package.
 */
public final class BindMachinePresenterMembersInjector implements b_2<BindMachinePresenter> {
   public static void injectImageLoader(BindMachinePresenter instance, d imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectApplication(BindMachinePresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(BindMachinePresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectAppManager(BindMachinePresenter instance, c_2 appManager) {
      instance.appManager = appManager;
   }
}
