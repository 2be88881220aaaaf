/*
 * Creates a MerchantSearchPresenter for Dagger from six providers. QrCodeModel and DialogView go
 * to the constructor, then MerchantSearchPresenterMembersInjector sets the error handler,
 * Application, AppManager and ImageLoader. The factory itself only keeps the providers; get()
 * delegates to the static newInstance, which builds and injects.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.MerchantSearchPresenter;
import com.caldemex.merchant.tool.mvp.presenter.MerchantSearchPresenterMembersInjector;

import app.mvp.DialogView;
import app.mvp.QrCodeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class MerchantSearchPresenterFactory implements Factory<MerchantSearchPresenter> {
   /**
    * No null checks on any of the six providers; a null one fails with a NullPointerException only
    * when get() first reaches it.
    */
   private final Provider<QrCodeModel> modelProvider;

   private final Provider<DialogView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   public MerchantSearchPresenterFactory(Provider<QrCodeModel> modelProvider, Provider<DialogView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   /**
    * Alternative to the constructor with identical parameters and order.
    */
   public static MerchantSearchPresenterFactory create(Provider<QrCodeModel> modelProvider, Provider<DialogView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new MerchantSearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * Each provider is queried once per build, so one presenter costs six lookups; sharing of the
    * results depends on each provider's binding.
    */
   public static MerchantSearchPresenter newInstance(Provider<QrCodeModel> modelProvider, Provider<DialogView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      MerchantSearchPresenter merchantSearchPresenter = new MerchantSearchPresenter(modelProvider.get(), viewProvider.get());
      // Field injection comes after construction, so the constructor cannot use these four fields.
      MerchantSearchPresenterMembersInjector.injectErrorHandler(merchantSearchPresenter, errorHandlerProvider.get());
      MerchantSearchPresenterMembersInjector.injectApplication(merchantSearchPresenter, applicationProvider.get());
      MerchantSearchPresenterMembersInjector.injectAppManager(merchantSearchPresenter, appManagerProvider.get());
      MerchantSearchPresenterMembersInjector.injectImageLoader(merchantSearchPresenter, imageLoaderProvider.get());
      return merchantSearchPresenter;
   }

   /**
    * No caching: each call yields a distinct presenter, so three calls cost eighteen provider
    * lookups.
    */
   @Override
   public MerchantSearchPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
