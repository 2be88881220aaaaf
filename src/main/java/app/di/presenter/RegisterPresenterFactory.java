package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.RegisterPresenter;
import com.caldemex.merchant.tool.mvp.presenter.RegisterPresenterMembersInjector;

import app.mvp.PayView;
import app.mvp.RegisterModel2;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Each get() creates a new presenter; the factory holds providers only. Any reuse of objects
 * depends on what those providers return.
 */
public final class RegisterPresenterFactory implements b_2<RegisterPresenter> {
   private final a_2<RegisterModel2> modelProvider;

   private final a_2<PayView> viewProvider;

   private final a_2<RxErrorHandler> errorHandlerProvider;

   private final a_2<Application> applicationProvider;

   private final a_2<c_2> appManagerProvider;

   private final a_2<d> imageLoaderProvider;

   /**
    * Stored as passed; a null provider is detected only when get() calls into it.
    */
   public RegisterPresenterFactory(a_2<RegisterModel2> modelProvider, a_2<PayView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static RegisterPresenterFactory create(a_2<RegisterModel2> modelProvider, a_2<PayView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      return new RegisterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   public static RegisterPresenter newInstance(a_2<RegisterModel2> modelProvider, a_2<PayView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      // The constructor sees only model and view. The four fields injected below are still unset
      // during construction, so its code must not use them.
      RegisterPresenter registerPresenter = new RegisterPresenter(modelProvider.get(), viewProvider.get());
      // Every provider is asked once, and the result is assigned without checks, null included.
      RegisterPresenterMembersInjector.injectErrorHandler(registerPresenter, errorHandlerProvider.get());
      RegisterPresenterMembersInjector.injectApplication(registerPresenter, applicationProvider.get());
      RegisterPresenterMembersInjector.injectAppManager(registerPresenter, appManagerProvider.get());
      RegisterPresenterMembersInjector.injectImageLoader(registerPresenter, imageLoaderProvider.get());
      return registerPresenter;
   }

   @Override
   public RegisterPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
