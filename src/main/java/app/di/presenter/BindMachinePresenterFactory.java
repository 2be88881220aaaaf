/*
 * Produces a BindMachinePresenter on each get() by building it from a BindMachineContract and
 * BindMachineView. It then fills in four more fields through BindMachinePresenterMembersInjector
 * from this same package, so that injector needs no import. The instance fields only hold
 * providers, and all the assembly lives in the static newInstance.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.BindMachinePresenter;

import app.mvp.BindMachineContract;
import app.mvp.BindMachineView;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class BindMachinePresenterFactory implements Factory<BindMachinePresenter> {
   /**
    * None of the six providers is checked for null here; a null one fails with a
    * NullPointerException inside newInstance on the first get().
    */
   private final Provider<BindMachineContract> modelProvider;

   private final Provider<BindMachineView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   public BindMachinePresenterFactory(Provider<BindMachineContract> modelProvider, Provider<BindMachineView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   /**
    * Same result as calling the constructor with these arguments in this order.
    */
   public static BindMachinePresenterFactory create(Provider<BindMachineContract> modelProvider, Provider<BindMachineView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new BindMachinePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * Model and view must exist before construction because they are constructor arguments; the
    * other four are set afterwards, one provider get() each.
    */
   public static BindMachinePresenter newInstance(Provider<BindMachineContract> modelProvider, Provider<BindMachineView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      BindMachinePresenter bindMachinePresenter = new BindMachinePresenter(modelProvider.get(), viewProvider.get());
      // The constructor has already run here, so it sees none of the four injected fields;
      // anything that needs them must run after newInstance returns.
      BindMachinePresenterMembersInjector.injectErrorHandler(bindMachinePresenter, errorHandlerProvider.get());
      BindMachinePresenterMembersInjector.injectApplication(bindMachinePresenter, applicationProvider.get());
      BindMachinePresenterMembersInjector.injectAppManager(bindMachinePresenter, appManagerProvider.get());
      BindMachinePresenterMembersInjector.injectImageLoader(bindMachinePresenter, imageLoaderProvider.get());
      return bindMachinePresenter;
   }

   /**
    * Creates a new presenter on every call, for example three calls yield three instances and
    * eighteen provider lookups.
    */
   @Override
   public BindMachinePresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
