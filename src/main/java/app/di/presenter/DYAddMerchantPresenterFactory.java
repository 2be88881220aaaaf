package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantPresenter;
import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantPresenterMembersInjector;

import app.mvp.MerchantInfoModel;
import app.mvp.OcrView;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Every get() yields a new presenter built from the six stored providers. No instance is kept
 * here, so sharing must be arranged by the providers themselves.
 */
public final class DYAddMerchantPresenterFactory implements b_2<DYAddMerchantPresenter> {
   private final a_2<MerchantInfoModel> modelProvider;

   private final a_2<OcrView> viewProvider;

   private final a_2<RxErrorHandler> errorHandlerProvider;

   private final a_2<Application> applicationProvider;

   private final a_2<c_2> appManagerProvider;

   private final a_2<d> imageLoaderProvider;

   /**
    * Arguments are stored without checks; a null provider throws only once get() runs.
    */
   public DYAddMerchantPresenterFactory(a_2<MerchantInfoModel> modelProvider, a_2<OcrView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static DYAddMerchantPresenterFactory create(a_2<MerchantInfoModel> modelProvider, a_2<OcrView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      return new DYAddMerchantPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   public static DYAddMerchantPresenter newInstance(a_2<MerchantInfoModel> modelProvider, a_2<OcrView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      // Construction uses only model and view. The four injected fields stay unset until the
      // constructor has returned, so construction code cannot depend on them.
      DYAddMerchantPresenter dYAddMerchantPresenter = new DYAddMerchantPresenter(modelProvider.get(), viewProvider.get());
      // Each provider is queried exactly once here, and its result, null or not, is assigned
      // unchanged.
      DYAddMerchantPresenterMembersInjector.injectErrorHandler(dYAddMerchantPresenter, errorHandlerProvider.get());
      DYAddMerchantPresenterMembersInjector.injectApplication(dYAddMerchantPresenter, applicationProvider.get());
      DYAddMerchantPresenterMembersInjector.injectAppManager(dYAddMerchantPresenter, appManagerProvider.get());
      DYAddMerchantPresenterMembersInjector.injectImageLoader(dYAddMerchantPresenter, imageLoaderProvider.get());
      return dYAddMerchantPresenter;
   }

   @Override
   public DYAddMerchantPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
