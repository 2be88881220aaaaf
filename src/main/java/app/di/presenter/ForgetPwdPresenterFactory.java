package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.ForgetPwdPresenter;
import com.caldemex.merchant.tool.mvp.presenter.ForgetPwdPresenterMembersInjector;

import app.mvp.BankQueryModel;
import app.mvp.ContentView;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * A factory that creates a new presenter on every get(). It keeps only the six providers, so two
 * calls never share a presenter unless a provider hands back a shared object.
 */
public final class ForgetPwdPresenterFactory implements b_2<ForgetPwdPresenter> {
   private final a_2<BankQueryModel> modelProvider;

   private final a_2<ContentView> viewProvider;

   private final a_2<RxErrorHandler> errorHandlerProvider;

   private final a_2<Application> applicationProvider;

   private final a_2<c_2> appManagerProvider;

   private final a_2<d> imageLoaderProvider;

   /**
    * No argument is checked here; a null provider surfaces as a NullPointerException on the first
    * get().
    */
   public ForgetPwdPresenterFactory(a_2<BankQueryModel> modelProvider, a_2<ContentView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static ForgetPwdPresenterFactory create(a_2<BankQueryModel> modelProvider, a_2<ContentView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      return new ForgetPwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   public static ForgetPwdPresenter newInstance(a_2<BankQueryModel> modelProvider, a_2<ContentView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      // The constructor receives only model and view. The error handler, application, app manager
      // and image loader are still unset while it runs, so construction code must not use them.
      ForgetPwdPresenter forgetPwdPresenter = new ForgetPwdPresenter(modelProvider.get(), viewProvider.get());
      // Each value is fetched once and assigned directly; a null result is kept.
      ForgetPwdPresenterMembersInjector.injectErrorHandler(forgetPwdPresenter, errorHandlerProvider.get());
      ForgetPwdPresenterMembersInjector.injectApplication(forgetPwdPresenter, applicationProvider.get());
      ForgetPwdPresenterMembersInjector.injectAppManager(forgetPwdPresenter, appManagerProvider.get());
      ForgetPwdPresenterMembersInjector.injectImageLoader(forgetPwdPresenter, imageLoaderProvider.get());
      return forgetPwdPresenter;
   }

   @Override
   public ForgetPwdPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
