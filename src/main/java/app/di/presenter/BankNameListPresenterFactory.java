package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.BankNameListPresenter;
import com.caldemex.merchant.tool.mvp.presenter.BankNameListPresenterMembersInjector;

import app.mvp.MerchantBranchView;
import app.mvp.StatisticsModel;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Produces a new presenter on each get() and holds no instance itself. Reuse therefore depends on
 * the providers passed in, not on this class.
 */
public final class BankNameListPresenterFactory implements b_2<BankNameListPresenter> {
   private final a_2<StatisticsModel> modelProvider;

   private final a_2<MerchantBranchView> viewProvider;

   private final a_2<RxErrorHandler> errorHandlerProvider;

   private final a_2<Application> applicationProvider;

   private final a_2<c_2> appManagerProvider;

   private final a_2<d> imageLoaderProvider;

   /**
    * Stores the providers without validation; a null one is noticed only when get() dereferences
    * it.
    */
   public BankNameListPresenterFactory(a_2<StatisticsModel> modelProvider, a_2<MerchantBranchView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static BankNameListPresenterFactory create(a_2<StatisticsModel> modelProvider, a_2<MerchantBranchView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      return new BankNameListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   public static BankNameListPresenter newInstance(a_2<StatisticsModel> modelProvider, a_2<MerchantBranchView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      // The model and view are resolved first and passed to the constructor. The remaining four
      // fields are injected afterwards, so the constructor must not touch them.
      BankNameListPresenter bankNameListPresenter = new BankNameListPresenter(modelProvider.get(), viewProvider.get());
      // One get() per provider per presenter, and the returned value is stored as-is, even if
      // null.
      BankNameListPresenterMembersInjector.injectErrorHandler(bankNameListPresenter, errorHandlerProvider.get());
      BankNameListPresenterMembersInjector.injectApplication(bankNameListPresenter, applicationProvider.get());
      BankNameListPresenterMembersInjector.injectAppManager(bankNameListPresenter, appManagerProvider.get());
      BankNameListPresenterMembersInjector.injectImageLoader(bankNameListPresenter, imageLoaderProvider.get());
      return bankNameListPresenter;
   }

   @Override
   public BankNameListPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
