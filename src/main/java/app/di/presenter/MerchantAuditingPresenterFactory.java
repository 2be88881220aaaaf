/*
 * Supplies Dagger with a MerchantAuditingPresenter built from a MerchantAuditingContract model and
 * a MerchantAuditingView. After construction, the error handler, Application, AppManager and
 * ImageLoader are set through MerchantAuditingPresenterMembersInjector from this same package,
 * which is why it is not imported. The factory keeps the six providers and forwards them to the
 * static newInstance on each get().
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.MerchantAuditingPresenter;

import app.mvp.MerchantAuditingContract;
import app.mvp.MerchantAuditingView;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class MerchantAuditingPresenterFactory implements Factory<MerchantAuditingPresenter> {
   /**
    * Held as given without null checks, so a null provider fails only when newInstance asks it for
    * a value.
    */
   private final Provider<MerchantAuditingContract> modelProvider;

   private final Provider<MerchantAuditingView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   public MerchantAuditingPresenterFactory(Provider<MerchantAuditingContract> modelProvider, Provider<MerchantAuditingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   /**
    * Static equivalent of the constructor; keep the six arguments in this order.
    */
   public static MerchantAuditingPresenterFactory create(Provider<MerchantAuditingContract> modelProvider, Provider<MerchantAuditingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new MerchantAuditingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * Calls each provider once per presenter, six lookups in all; whether instances are reused
    * depends on the providers' bindings.
    */
   public static MerchantAuditingPresenter newInstance(Provider<MerchantAuditingContract> modelProvider, Provider<MerchantAuditingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      MerchantAuditingPresenter merchantAuditingPresenter = new MerchantAuditingPresenter(modelProvider.get(), viewProvider.get());
      // These four setters run after the constructor has finished, so the constructor cannot rely
      // on the injected values.
      MerchantAuditingPresenterMembersInjector.injectErrorHandler(merchantAuditingPresenter, errorHandlerProvider.get());
      MerchantAuditingPresenterMembersInjector.injectApplication(merchantAuditingPresenter, applicationProvider.get());
      MerchantAuditingPresenterMembersInjector.injectAppManager(merchantAuditingPresenter, appManagerProvider.get());
      MerchantAuditingPresenterMembersInjector.injectImageLoader(merchantAuditingPresenter, imageLoaderProvider.get());
      return merchantAuditingPresenter;
   }

   /**
    * A new presenter comes back on every call, so two calls yield two instances and twelve
    * lookups.
    */
   @Override
   public MerchantAuditingPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
