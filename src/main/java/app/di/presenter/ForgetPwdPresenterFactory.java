/*
 * Builds a ForgetPwdPresenter for Dagger. The BankQueryModel and ContentView are constructor
 * arguments, and the error handler, Application, AppManager and ImageLoader are injected
 * afterwards through ForgetPwdPresenterMembersInjector. The factory only stores the providers;
 * each get() passes them to the static newInstance, which creates and fills the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.ForgetPwdPresenter;
import com.caldemex.merchant.tool.mvp.presenter.ForgetPwdPresenterMembersInjector;

import app.mvp.BankQueryModel;
import app.mvp.ContentView;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class ForgetPwdPresenterFactory implements Factory<ForgetPwdPresenter> {
   /**
    * No null checks on any provider; a null one surfaces as a NullPointerException on the first
    * get().
    */
   private final Provider<BankQueryModel> modelProvider;

   private final Provider<ContentView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   public ForgetPwdPresenterFactory(Provider<BankQueryModel> modelProvider, Provider<ContentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   /**
    * Same as the constructor, with arguments in the same order.
    */
   public static ForgetPwdPresenterFactory create(Provider<BankQueryModel> modelProvider, Provider<ContentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new ForgetPwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * Model and view are resolved first because the constructor needs them, then each of the other
    * four providers is called once.
    */
   public static ForgetPwdPresenter newInstance(Provider<BankQueryModel> modelProvider, Provider<ContentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      ForgetPwdPresenter forgetPwdPresenter = new ForgetPwdPresenter(modelProvider.get(), viewProvider.get());
      // Assigned after construction, so the presenter's constructor cannot use these four fields.
      ForgetPwdPresenterMembersInjector.injectErrorHandler(forgetPwdPresenter, errorHandlerProvider.get());
      ForgetPwdPresenterMembersInjector.injectApplication(forgetPwdPresenter, applicationProvider.get());
      ForgetPwdPresenterMembersInjector.injectAppManager(forgetPwdPresenter, appManagerProvider.get());
      ForgetPwdPresenterMembersInjector.injectImageLoader(forgetPwdPresenter, imageLoaderProvider.get());
      return forgetPwdPresenter;
   }

   /**
    * Unscoped: every call builds a new presenter, for example two calls mean twelve provider
    * lookups.
    */
   @Override
   public ForgetPwdPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
