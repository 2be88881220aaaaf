package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.BindMachinePresenter;

import app.mvp.BindMachineModel2;
import app.mvp.BindMachineView;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * A new presenter comes from every get(); nothing is cached in this class. Sharing, if any, comes
 * from the six providers supplied when it was built.
 */
public final class BindMachinePresenterFactory implements b_2<BindMachinePresenter> {
   private final a_2<BindMachineModel2> modelProvider;

   private final a_2<BindMachineView> viewProvider;

   private final a_2<RxErrorHandler> errorHandlerProvider;

   private final a_2<Application> applicationProvider;

   private final a_2<c_2> appManagerProvider;

   private final a_2<d> imageLoaderProvider;

   /**
    * Providers are held without null checks; a missing one fails on the first get().
    */
   public BindMachinePresenterFactory(a_2<BindMachineModel2> modelProvider, a_2<BindMachineView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static BindMachinePresenterFactory create(a_2<BindMachineModel2> modelProvider, a_2<BindMachineView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      return new BindMachinePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   public static BindMachinePresenter newInstance(a_2<BindMachineModel2> modelProvider, a_2<BindMachineView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      // Model and view are fetched and handed to the constructor first. The remaining four fields
      // are set only afterwards and cannot be relied on inside the constructor.
      BindMachinePresenter bindMachinePresenter = new BindMachinePresenter(modelProvider.get(), viewProvider.get());
      // This uses the injector in this package. Each value is taken once per presenter and stored
      // unchanged, null included.
      BindMachinePresenterMembersInjector.injectErrorHandler(bindMachinePresenter, errorHandlerProvider.get());
      BindMachinePresenterMembersInjector.injectApplication(bindMachinePresenter, applicationProvider.get());
      BindMachinePresenterMembersInjector.injectAppManager(bindMachinePresenter, appManagerProvider.get());
      BindMachinePresenterMembersInjector.injectImageLoader(bindMachinePresenter, imageLoaderProvider.get());
      return bindMachinePresenter;
   }

   @Override
   public BindMachinePresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
