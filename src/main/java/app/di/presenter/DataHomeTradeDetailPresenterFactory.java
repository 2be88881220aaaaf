/*
 * Wires up a DataHomeTradeDetailPresenter for Dagger. Its DataHomeTradeDetailContract model and
 * DataHomeTradeDetailView come in through the constructor, and the error handler, Application,
 * AppManager and ImageLoader are then written via DataHomeTradeDetailPresenterMembersInjector from
 * this same package, so that injector needs no import. The factory holds the six providers and
 * delegates each get() to the static newInstance.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.DataHomeTradeDetailPresenter;

import app.mvp.DataHomeTradeDetailContract;
import app.mvp.DataHomeTradeDetailView;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class DataHomeTradeDetailPresenterFactory implements Factory<DataHomeTradeDetailPresenter> {
   /**
    * Providers are kept as passed, with no null check; a null one only fails once get() reaches
    * it.
    */
   private final Provider<DataHomeTradeDetailContract> modelProvider;

   private final Provider<DataHomeTradeDetailView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   public DataHomeTradeDetailPresenterFactory(Provider<DataHomeTradeDetailContract> modelProvider, Provider<DataHomeTradeDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   /**
    * Static counterpart of the constructor with the same parameter order.
    */
   public static DataHomeTradeDetailPresenterFactory create(Provider<DataHomeTradeDetailContract> modelProvider, Provider<DataHomeTradeDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new DataHomeTradeDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * One get() per provider per presenter, so six lookups per build; whether the returned objects
    * are shared is up to each provider's binding.
    */
   public static DataHomeTradeDetailPresenter newInstance(Provider<DataHomeTradeDetailContract> modelProvider, Provider<DataHomeTradeDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      DataHomeTradeDetailPresenter detailPresenter = new DataHomeTradeDetailPresenter(modelProvider.get(), viewProvider.get());
      // The constructor has already returned at this point, so it never sees these four fields
      // set; code that needs them has to run later.
      DataHomeTradeDetailPresenterMembersInjector.injectErrorHandler(detailPresenter, errorHandlerProvider.get());
      DataHomeTradeDetailPresenterMembersInjector.injectApplication(detailPresenter, applicationProvider.get());
      DataHomeTradeDetailPresenterMembersInjector.injectAppManager(detailPresenter, appManagerProvider.get());
      DataHomeTradeDetailPresenterMembersInjector.injectImageLoader(detailPresenter, imageLoaderProvider.get());
      return detailPresenter;
   }

   /**
    * Each call builds a separate presenter, so three calls produce three presenters and eighteen
    * lookups.
    */
   @Override
   public DataHomeTradeDetailPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
