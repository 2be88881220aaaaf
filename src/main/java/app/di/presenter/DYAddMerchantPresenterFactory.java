/*
 * Assembles a DYAddMerchantPresenter for Dagger from six providers. MerchantInfoModel and OcrView
 * feed the constructor; the error handler, Application, AppManager and ImageLoader are then
 * assigned through DYAddMerchantPresenterMembersInjector. The factory instance just remembers the
 * providers and passes them to the static newInstance on every get().
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantPresenter;
import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantPresenterMembersInjector;

import app.mvp.MerchantInfoModel;
import app.mvp.OcrView;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class DYAddMerchantPresenterFactory implements Factory<DYAddMerchantPresenter> {
   /**
    * All six providers are kept as given with no null check, so a missing binding fails only when
    * get() is first called.
    */
   private final Provider<MerchantInfoModel> modelProvider;

   private final Provider<OcrView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   public DYAddMerchantPresenterFactory(Provider<MerchantInfoModel> modelProvider, Provider<OcrView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   /**
    * Static alternative to the constructor, taking the same six providers in the same order.
    */
   public static DYAddMerchantPresenterFactory create(Provider<MerchantInfoModel> modelProvider, Provider<OcrView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new DYAddMerchantPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * Each provider's get() is called exactly once per presenter, so one build costs six lookups;
    * sharing of the returned objects is decided by each provider's binding.
    */
   public static DYAddMerchantPresenter newInstance(Provider<MerchantInfoModel> modelProvider, Provider<OcrView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      DYAddMerchantPresenter dYAddMerchantPresenter = new DYAddMerchantPresenter(modelProvider.get(), viewProvider.get());
      // These four fields are filled in only after the constructor has finished, so the
      // constructor cannot use them.
      DYAddMerchantPresenterMembersInjector.injectErrorHandler(dYAddMerchantPresenter, errorHandlerProvider.get());
      DYAddMerchantPresenterMembersInjector.injectApplication(dYAddMerchantPresenter, applicationProvider.get());
      DYAddMerchantPresenterMembersInjector.injectAppManager(dYAddMerchantPresenter, appManagerProvider.get());
      DYAddMerchantPresenterMembersInjector.injectImageLoader(dYAddMerchantPresenter, imageLoaderProvider.get());
      return dYAddMerchantPresenter;
   }

   /**
    * No caching: each call builds a fresh presenter, so two calls cost twelve provider lookups.
    */
   @Override
   public DYAddMerchantPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
