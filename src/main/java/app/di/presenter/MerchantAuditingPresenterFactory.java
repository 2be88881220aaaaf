package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.MerchantAuditingPresenter;

import app.mvp.MerchantAuditingModel2;
import app.mvp.MerchantAuditingView;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Each get() call builds a fresh presenter from the stored providers. Nothing here caches, so any
 * instance sharing has to come from the providers or from the code holding this factory.
 */
public final class MerchantAuditingPresenterFactory implements b_2<MerchantAuditingPresenter> {
   private final a_2<MerchantAuditingModel2> modelProvider;

   private final a_2<MerchantAuditingView> viewProvider;

   private final a_2<RxErrorHandler> errorHandlerProvider;

   private final a_2<Application> applicationProvider;

   private final a_2<c_2> appManagerProvider;

   private final a_2<d> imageLoaderProvider;

   /**
    * Providers are kept as given with no null check; a null provider only fails later, when get()
    * calls into it.
    */
   public MerchantAuditingPresenterFactory(a_2<MerchantAuditingModel2> modelProvider, a_2<MerchantAuditingView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static MerchantAuditingPresenterFactory create(a_2<MerchantAuditingModel2> modelProvider, a_2<MerchantAuditingView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      return new MerchantAuditingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   public static MerchantAuditingPresenter newInstance(a_2<MerchantAuditingModel2> modelProvider, a_2<MerchantAuditingView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      // Model and view go through the constructor. The other four fields are assigned only after
      // it returns, so the presenter's constructor must not read them.
      MerchantAuditingPresenter merchantAuditingPresenter = new MerchantAuditingPresenter(modelProvider.get(), viewProvider.get());
      // This uses the injector in this same package. Each provider is asked once per presenter,
      // and whatever it returns is stored unchanged, null included.
      MerchantAuditingPresenterMembersInjector.injectErrorHandler(merchantAuditingPresenter, errorHandlerProvider.get());
      MerchantAuditingPresenterMembersInjector.injectApplication(merchantAuditingPresenter, applicationProvider.get());
      MerchantAuditingPresenterMembersInjector.injectAppManager(merchantAuditingPresenter, appManagerProvider.get());
      MerchantAuditingPresenterMembersInjector.injectImageLoader(merchantAuditingPresenter, imageLoaderProvider.get());
      return merchantAuditingPresenter;
   }

   @Override
   public MerchantAuditingPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
