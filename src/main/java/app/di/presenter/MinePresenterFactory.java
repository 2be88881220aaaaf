/*
 * Provides MinePresenter instances to Dagger. MessageModel and ActivityRuleView are constructor
 * arguments, and the error handler, Application, AppManager and ImageLoader are assigned
 * afterwards through MinePresenterMembersInjector. The factory stores the providers and passes
 * them to the static newInstance on each get().
 */
package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.MinePresenter;
import com.caldemex.merchant.tool.mvp.presenter.MinePresenterMembersInjector;

import app.mvp.ActivityRuleView;
import app.mvp.MessageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class MinePresenterFactory implements Factory<MinePresenter> {
   /**
    * Stored without null checks; a null provider fails only when newInstance calls it.
    */
   private final Provider<MessageModel> modelProvider;

   private final Provider<ActivityRuleView> viewProvider;

   private final Provider<RxErrorHandler> errorHandlerProvider;

   private final Provider<Application> applicationProvider;

   private final Provider<AppManager> appManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   public MinePresenterFactory(Provider<MessageModel> modelProvider, Provider<ActivityRuleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   /**
    * Same effect as the constructor; the argument order must match.
    */
   public static MinePresenterFactory create(Provider<MessageModel> modelProvider, Provider<ActivityRuleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      return new MinePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   /**
    * Resolves model and view for the constructor first, then calls each of the four remaining
    * providers once.
    */
   public static MinePresenter newInstance(Provider<MessageModel> modelProvider, Provider<ActivityRuleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
      MinePresenter minePresenter = new MinePresenter(modelProvider.get(), viewProvider.get());
      // Runs after the constructor returns, so the constructor cannot rely on these injected
      // fields.
      MinePresenterMembersInjector.injectErrorHandler(minePresenter, errorHandlerProvider.get());
      MinePresenterMembersInjector.injectApplication(minePresenter, applicationProvider.get());
      MinePresenterMembersInjector.injectAppManager(minePresenter, appManagerProvider.get());
      MinePresenterMembersInjector.injectImageLoader(minePresenter, imageLoaderProvider.get());
      return minePresenter;
   }

   /**
    * Every call builds a separate presenter; for example two calls mean two instances and twelve
    * provider lookups.
    */
   @Override
   public MinePresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
