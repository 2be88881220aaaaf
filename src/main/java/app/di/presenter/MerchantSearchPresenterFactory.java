package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.MerchantSearchPresenter;
import com.caldemex.merchant.tool.mvp.presenter.MerchantSearchPresenterMembersInjector;

import app.mvp.DialogView;
import app.mvp.QrCodeModel;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Builds a separate presenter for every get() call and keeps none. Whether parts are shared is
 * decided by the providers given at construction.
 */
public final class MerchantSearchPresenterFactory implements b_2<MerchantSearchPresenter> {
   private final a_2<QrCodeModel> modelProvider;

   private final a_2<DialogView> viewProvider;

   private final a_2<RxErrorHandler> errorHandlerProvider;

   private final a_2<Application> applicationProvider;

   private final a_2<c_2> appManagerProvider;

   private final a_2<d> imageLoaderProvider;

   /**
    * No validation happens here; a null provider fails at the first get(), not now.
    */
   public MerchantSearchPresenterFactory(a_2<QrCodeModel> modelProvider, a_2<DialogView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static MerchantSearchPresenterFactory create(a_2<QrCodeModel> modelProvider, a_2<DialogView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      return new MerchantSearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   public static MerchantSearchPresenter newInstance(a_2<QrCodeModel> modelProvider, a_2<DialogView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      // Only model and view reach the constructor. Error handler, application, app manager and
      // image loader are set after it returns, so the constructor must not read them.
      MerchantSearchPresenter merchantSearchPresenter = new MerchantSearchPresenter(modelProvider.get(), viewProvider.get());
      // Each provider is called once per presenter, and its value is stored directly, including
      // null.
      MerchantSearchPresenterMembersInjector.injectErrorHandler(merchantSearchPresenter, errorHandlerProvider.get());
      MerchantSearchPresenterMembersInjector.injectApplication(merchantSearchPresenter, applicationProvider.get());
      MerchantSearchPresenterMembersInjector.injectAppManager(merchantSearchPresenter, appManagerProvider.get());
      MerchantSearchPresenterMembersInjector.injectImageLoader(merchantSearchPresenter, imageLoaderProvider.get());
      return merchantSearchPresenter;
   }

   @Override
   public MerchantSearchPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
