package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.DYMerchantInfoPresenter;
import com.caldemex.merchant.tool.mvp.presenter.DYMerchantInfoPresenterMembersInjector;

import app.mvp.ConfigModel;
import app.mvp.UserInfoView;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Produces a new presenter on every get() and keeps no instance. Whether dependencies are shared
 * is up to the providers passed in.
 */
public final class DYMerchantInfoPresenterFactory implements b_2<DYMerchantInfoPresenter> {
   private final a_2<ConfigModel> modelProvider;

   private final a_2<UserInfoView> viewProvider;

   private final a_2<RxErrorHandler> errorHandlerProvider;

   private final a_2<Application> applicationProvider;

   private final a_2<c_2> appManagerProvider;

   private final a_2<d> imageLoaderProvider;

   /**
    * Nothing is validated here; a null provider throws only when get() first dereferences it.
    */
   public DYMerchantInfoPresenterFactory(a_2<ConfigModel> modelProvider, a_2<UserInfoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static DYMerchantInfoPresenterFactory create(a_2<ConfigModel> modelProvider, a_2<UserInfoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      return new DYMerchantInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   public static DYMerchantInfoPresenter newInstance(a_2<ConfigModel> modelProvider, a_2<UserInfoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      // The constructor takes model and view only. The four fields injected next are unset while
      // it runs, so construction logic must not depend on them.
      DYMerchantInfoPresenter dYMerchantInfoPresenter = new DYMerchantInfoPresenter(modelProvider.get(), viewProvider.get());
      // Each provider is consulted once per presenter, and its result is stored as-is, even when
      // null.
      DYMerchantInfoPresenterMembersInjector.injectErrorHandler(dYMerchantInfoPresenter, errorHandlerProvider.get());
      DYMerchantInfoPresenterMembersInjector.injectApplication(dYMerchantInfoPresenter, applicationProvider.get());
      DYMerchantInfoPresenterMembersInjector.injectAppManager(dYMerchantInfoPresenter, appManagerProvider.get());
      DYMerchantInfoPresenterMembersInjector.injectImageLoader(dYMerchantInfoPresenter, imageLoaderProvider.get());
      return dYMerchantInfoPresenter;
   }

   @Override
   public DYMerchantInfoPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
