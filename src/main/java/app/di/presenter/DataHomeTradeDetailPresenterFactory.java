package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.DataHomeTradeDetailPresenter;

import app.mvp.DataHomeTradeDetailContract;
import app.mvp.DataHomeTradeDetailView;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Each get() builds a new presenter from six providers and keeps no instance. Sharing any
 * dependency is therefore up to those providers, not this factory.
 */
public final class DataHomeTradeDetailPresenterFactory implements b_2<DataHomeTradeDetailPresenter> {
   private final a_2<DataHomeTradeDetailContract> modelProvider;

   private final a_2<DataHomeTradeDetailView> viewProvider;

   private final a_2<RxErrorHandler> errorHandlerProvider;

   private final a_2<Application> applicationProvider;

   private final a_2<c_2> appManagerProvider;

   private final a_2<d> imageLoaderProvider;

   /**
    * Providers are stored without checks; a null one surfaces only when get() calls into it.
    */
   public DataHomeTradeDetailPresenterFactory(a_2<DataHomeTradeDetailContract> modelProvider, a_2<DataHomeTradeDetailView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static DataHomeTradeDetailPresenterFactory create(a_2<DataHomeTradeDetailContract> modelProvider, a_2<DataHomeTradeDetailView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      return new DataHomeTradeDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   public static DataHomeTradeDetailPresenter newInstance(a_2<DataHomeTradeDetailContract> modelProvider, a_2<DataHomeTradeDetailView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      // Model and view are resolved first and passed to the constructor. The four fields injected
      // below stay unset until it returns, so constructor code must not use them.
      DataHomeTradeDetailPresenter detailPresenter = new DataHomeTradeDetailPresenter(modelProvider.get(), viewProvider.get());
      // This uses the injector in this same package. Each provider is asked once, and its result
      // is stored directly, null included.
      DataHomeTradeDetailPresenterMembersInjector.injectErrorHandler(detailPresenter, errorHandlerProvider.get());
      DataHomeTradeDetailPresenterMembersInjector.injectApplication(detailPresenter, applicationProvider.get());
      DataHomeTradeDetailPresenterMembersInjector.injectAppManager(detailPresenter, appManagerProvider.get());
      DataHomeTradeDetailPresenterMembersInjector.injectImageLoader(detailPresenter, imageLoaderProvider.get());
      return detailPresenter;
   }

   @Override
   public DataHomeTradeDetailPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
