/*
 * Wires MyAddressListPresenter objects for injection. Six providers are stored at construction or
 * through create; get() forwards them to the static newInstance, which builds the presenter from a
 * UserInfoModel and an AddressListView, then passes the error handler, application, app manager
 * and image loader to MyAddressListPresenterMembersInjector in that order. No provider is called
 * before a presenter is requested.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.MyAddressListPresenter;
import com.caldemex.merchant.tool.mvp.presenter.MyAddressListPresenterMembersInjector;

import app.mvp.AddressListView;
import app.mvp.UserInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class MyAddressListPresenterFactory implements Factory<MyAddressListPresenter> {
   private final Provider<UserInfoModel> modelProvider;

   private final Provider<AddressListView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   /**
    * Only assigns fields; a null provider is not rejected here and surfaces as a
    * NullPointerException when newInstance calls its get().
    */
   public MyAddressListPresenterFactory(Provider<UserInfoModel> modelProvider, Provider<AddressListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static MyAddressListPresenterFactory create(Provider<UserInfoModel> modelProvider, Provider<AddressListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new MyAddressListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * Each provider is asked exactly once per call, so a presenter gets whatever instances the
    * providers hand out at that moment; results, including null, are forwarded without checks.
    */
   public static MyAddressListPresenter newInstance(Provider<UserInfoModel> modelProvider, Provider<AddressListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      MyAddressListPresenter myAddressListPresenter = new MyAddressListPresenter(modelProvider.get(), viewProvider.get());
      // Field injection starts only after the constructor returns, so the constructor runs before
      // this code sets these four values.
      MyAddressListPresenterMembersInjector.injectErrorHandler(myAddressListPresenter, errorHandlerProvider.get());
      MyAddressListPresenterMembersInjector.injectApplication(myAddressListPresenter, applicationProvider.get());
      MyAddressListPresenterMembersInjector.injectAppManager(myAddressListPresenter, appManagerProvider.get());
      MyAddressListPresenterMembersInjector.injectImageLoader(myAddressListPresenter, imageLoaderProvider.get());
      return myAddressListPresenter;
   }

   /**
    * Returns a distinct presenter each time, since newInstance always uses new.
    */
   @Override
   public MyAddressListPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
