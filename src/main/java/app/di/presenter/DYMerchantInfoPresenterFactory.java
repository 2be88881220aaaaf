/*
 * Creates a DYMerchantInfoPresenter on demand from six providers. ConfigModel and UserInfoView are
 * the constructor arguments, and the error handler, Application, AppManager and ImageLoader are
 * set afterwards via DYMerchantInfoPresenterMembersInjector. The instance keeps only the
 * providers; get() passes them to the static newInstance, which performs the construction and
 * injection.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.DYMerchantInfoPresenter;
import com.caldemex.merchant.tool.mvp.presenter.DYMerchantInfoPresenterMembersInjector;

import app.mvp.ConfigModel;
import app.mvp.UserInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class DYMerchantInfoPresenterFactory implements Factory<DYMerchantInfoPresenter> {
   /**
    * Stored without null checks; a null provider causes a NullPointerException only when
    * newInstance calls get() on it.
    */
   private final Provider<ConfigModel> modelProvider;

   private final Provider<UserInfoView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   public DYMerchantInfoPresenterFactory(Provider<ConfigModel> modelProvider, Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   /**
    * Equivalent to the public constructor; the argument order must match.
    */
   public static DYMerchantInfoPresenterFactory create(Provider<ConfigModel> modelProvider, Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new DYMerchantInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * Resolves model and view first because the constructor needs them, then the remaining four,
    * calling each provider once per presenter.
    */
   public static DYMerchantInfoPresenter newInstance(Provider<ConfigModel> modelProvider, Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      DYMerchantInfoPresenter dYMerchantInfoPresenter = new DYMerchantInfoPresenter(modelProvider.get(), viewProvider.get());
      // Injection follows construction, so code in the presenter's constructor cannot rely on
      // these four fields.
      DYMerchantInfoPresenterMembersInjector.injectErrorHandler(dYMerchantInfoPresenter, errorHandlerProvider.get());
      DYMerchantInfoPresenterMembersInjector.injectApplication(dYMerchantInfoPresenter, applicationProvider.get());
      DYMerchantInfoPresenterMembersInjector.injectAppManager(dYMerchantInfoPresenter, appManagerProvider.get());
      DYMerchantInfoPresenterMembersInjector.injectImageLoader(dYMerchantInfoPresenter, imageLoaderProvider.get());
      return dYMerchantInfoPresenter;
   }

   /**
    * Returns a new presenter every time; for example two calls give two instances and twelve
    * provider calls.
    */
   @Override
   public DYMerchantInfoPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
