/*
 * Builds a BankNameListPresenter for Dagger from six providers. The StatisticsModel and
 * MerchantBranchView are passed to the constructor, and the error handler, Application, AppManager
 * and ImageLoader are then written into fields through BankNameListPresenterMembersInjector. The
 * factory only keeps the providers, and every get() hands them to the static newInstance, which
 * does the wiring.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.BankNameListPresenter;
import com.caldemex.merchant.tool.mvp.presenter.BankNameListPresenterMembersInjector;

import app.mvp.MerchantBranchView;
import app.mvp.StatisticsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class BankNameListPresenterFactory implements Factory<BankNameListPresenter> {
   /**
    * Providers are stored without null checks, so a null one shows up only as a
    * NullPointerException when get() first runs, not when the factory is built.
    */
   private final Provider<StatisticsModel> modelProvider;

   private final Provider<MerchantBranchView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   public BankNameListPresenterFactory(Provider<StatisticsModel> modelProvider, Provider<MerchantBranchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   /**
    * Static equivalent of the constructor; the six providers must come in the same order.
    */
   public static BankNameListPresenterFactory create(Provider<StatisticsModel> modelProvider, Provider<MerchantBranchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new BankNameListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * Calls get() once on each provider, so one presenter costs six lookups; whether the objects
    * are shared or fresh depends on how each provider is bound.
    */
   public static BankNameListPresenter newInstance(Provider<StatisticsModel> modelProvider, Provider<MerchantBranchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      BankNameListPresenter bankNameListPresenter = new BankNameListPresenter(modelProvider.get(), viewProvider.get());
      // Field injection happens only after the constructor returns, so the presenter's constructor
      // cannot rely on these four fields.
      BankNameListPresenterMembersInjector.injectErrorHandler(bankNameListPresenter, errorHandlerProvider.get());
      BankNameListPresenterMembersInjector.injectApplication(bankNameListPresenter, applicationProvider.get());
      BankNameListPresenterMembersInjector.injectAppManager(bankNameListPresenter, appManagerProvider.get());
      BankNameListPresenterMembersInjector.injectImageLoader(bankNameListPresenter, imageLoaderProvider.get());
      return bankNameListPresenter;
   }

   /**
    * Nothing is cached: two get() calls give two separate presenters and twelve provider calls in
    * total.
    */
   @Override
   public BankNameListPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
