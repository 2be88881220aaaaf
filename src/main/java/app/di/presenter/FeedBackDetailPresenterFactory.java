/*
 * Builds FeedBackDetailPresenter objects for injection from six stored providers. get() delegates
 * to the static newInstance, which passes the SimpleModel and EmptyView to the presenter's
 * constructor and then hands the error handler, application, app manager and image loader to
 * FeedBackDetailPresenterMembersInjector one at a time. The constructor and create only store
 * providers, so no dependency is resolved until a presenter is requested.
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.FeedBackDetailPresenter;
import com.caldemex.merchant.tool.mvp.presenter.FeedBackDetailPresenterMembersInjector;

import app.mvp.EmptyView;
import app.mvp.SimpleModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class FeedBackDetailPresenterFactory implements Factory<FeedBackDetailPresenter> {
   private final Provider<SimpleModel> modelProvider;

   private final Provider<EmptyView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   /**
    * Keeps the providers as given, with no null checks; a null provider fails only later, when
    * newInstance calls get() on it.
    */
   public FeedBackDetailPresenterFactory(Provider<SimpleModel> modelProvider, Provider<EmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static FeedBackDetailPresenterFactory create(Provider<SimpleModel> modelProvider, Provider<EmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new FeedBackDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * Usable without a factory object. Each call asks every provider once, model first, then view,
    * and returns a new presenter, passing on whatever the providers return, null included.
    */
   public static FeedBackDetailPresenter newInstance(Provider<SimpleModel> modelProvider, Provider<EmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      FeedBackDetailPresenter feedBackDetailPresenter = new FeedBackDetailPresenter(modelProvider.get(), viewProvider.get());
      // These four values are set after the constructor returns, so the constructor cannot rely on
      // them.
      FeedBackDetailPresenterMembersInjector.injectErrorHandler(feedBackDetailPresenter, errorHandlerProvider.get());
      FeedBackDetailPresenterMembersInjector.injectApplication(feedBackDetailPresenter, applicationProvider.get());
      FeedBackDetailPresenterMembersInjector.injectAppManager(feedBackDetailPresenter, appManagerProvider.get());
      FeedBackDetailPresenterMembersInjector.injectImageLoader(feedBackDetailPresenter, imageLoaderProvider.get());
      return feedBackDetailPresenter;
   }

   /**
    * A new presenter on every call; whether presenters share the underlying values depends only on
    * the providers.
    */
   @Override
   public FeedBackDetailPresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
