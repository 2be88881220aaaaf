package app.di.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.mvp.presenter.MinePresenter;
import com.caldemex.merchant.tool.mvp.presenter.MinePresenterMembersInjector;

import app.mvp.ActivityRuleView;
import app.mvp.MessageModel;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Each get() constructs a new presenter from the stored providers. This class caches nothing, so
 * reuse depends on those providers.
 */
public final class MinePresenterFactory implements b_2<MinePresenter> {
   private final a_2<MessageModel> modelProvider;

   private final a_2<ActivityRuleView> viewProvider;

   private final a_2<RxErrorHandler> errorHandlerProvider;

   private final a_2<Application> applicationProvider;

   private final a_2<c_2> appManagerProvider;

   private final a_2<d> imageLoaderProvider;

   /**
    * Kept unchecked; a null provider shows up only as a failure inside get().
    */
   public MinePresenterFactory(a_2<MessageModel> modelProvider, a_2<ActivityRuleView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.imageLoaderProvider = imageLoaderProvider;
   }

   public static MinePresenterFactory create(a_2<MessageModel> modelProvider, a_2<ActivityRuleView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      return new MinePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }

   public static MinePresenter newInstance(a_2<MessageModel> modelProvider, a_2<ActivityRuleView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
      // Only model and view are available to the constructor. The other four fields are assigned
      // after it returns, so it must not read them.
      MinePresenter minePresenter = new MinePresenter(modelProvider.get(), viewProvider.get());
      // One call per provider, and the returned value is assigned unchanged, null included.
      MinePresenterMembersInjector.injectErrorHandler(minePresenter, errorHandlerProvider.get());
      MinePresenterMembersInjector.injectApplication(minePresenter, applicationProvider.get());
      MinePresenterMembersInjector.injectAppManager(minePresenter, appManagerProvider.get());
      MinePresenterMembersInjector.injectImageLoader(minePresenter, imageLoaderProvider.get());
      return minePresenter;
   }

   @Override
   public MinePresenter get() {
      return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
   }
}
