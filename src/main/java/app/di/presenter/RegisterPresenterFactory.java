/*
 * Builds a RegisterPresenter for Dagger. RegisterContract and PayView are the constructor
 * arguments, and the error handler, Application, AppManager and ImageLoader are written afterwards
 * through RegisterPresenterMembersInjector. The factory keeps only the six providers; get()
 * forwards them to the static newInstance, which does the assembly.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.RegisterPresenter;
import com.caldemex.merchant.tool.mvp.presenter.RegisterPresenterMembersInjector;

import app.mvp.PayView;
import app.mvp.RegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
   /**
    * No null checks are made; a null provider surfaces as a NullPointerException on the first
    * get().
    */
   private final Provider<RegisterContract> modelProvider;

   private final Provider<PayView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   public RegisterPresenterFactory(Provider<RegisterContract> modelProvider, Provider<PayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   /**
    * Static equivalent of the constructor with the same six providers in the same order.
    */
   public static RegisterPresenterFactory create(Provider<RegisterContract> modelProvider, Provider<PayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new RegisterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * One get() per provider per presenter, six in all; whether the returned objects are shared
    * depends on each provider's binding.
    */
   public static RegisterPresenter newInstance(Provider<RegisterContract> modelProvider, Provider<PayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      RegisterPresenter registerPresenter = new RegisterPresenter(modelProvider.get(), viewProvider.get());
      // Injection follows construction, so these four fields are not usable inside the presenter's
      // constructor.
      RegisterPresenterMembersInjector.injectErrorHandler(registerPresenter, errorHandlerProvider.get());
      RegisterPresenterMembersInjector.injectApplication(registerPresenter, applicationProvider.get());
      RegisterPresenterMembersInjector.injectAppManager(registerPresenter, appManagerProvider.get());
      RegisterPresenterMembersInjector.injectImageLoader(registerPresenter, imageLoaderProvider.get());
      return registerPresenter;
   }

   /**
    * Builds a new presenter on every call; three calls give three instances and eighteen lookups.
    */
   @Override
   public RegisterPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
