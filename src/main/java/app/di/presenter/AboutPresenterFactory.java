/*
 * Supplies AboutPresenter objects for injection by turning six stored providers into one wired
 * presenter per call. get() and the static provideInstance share a single build path: two values
 * go into the constructor, then four are written through AboutPresenterMembersInjector in the
 * order error handler, application, app manager, image loader. create is a static shortcut for the
 * constructor, and no provider is asked for a value until a presenter is built.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.AppUpdateModel;
import app.mvp.UpdateView;

import com.caldemex.merchant.tool.mvp.presenter.AboutPresenter;
import com.caldemex.merchant.tool.mvp.presenter.AboutPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Each get() produces a separate presenter; the AppUpdateModel and UpdateView values go to its
 * constructor, the rest are set as fields.
 */
public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  private final Provider<AppUpdateModel> modelProvider;

  /**
   * Supplies the UpdateView, which becomes the presenter's second constructor argument.
   */
  private final Provider<UpdateView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies.
   */
  public AboutPresenterFactory(Provider<AppUpdateModel> modelProvider,
      Provider<UpdateView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public AboutPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static AboutPresenterFactory create(Provider<AppUpdateModel> modelProvider,
      Provider<UpdateView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AboutPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Each provider's get() runs once per call, model before view, and results go on without null
   * checks. Because field injection follows construction, the AboutPresenter constructor cannot
   * see the error handler, application, app manager or image loader set here.
   */
  public static AboutPresenter provideInstance(Provider<AppUpdateModel> modelProvider,
      Provider<UpdateView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    AboutPresenter instance = new AboutPresenter(modelProvider.get(), repositoryProvider.get());
    AboutPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AboutPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AboutPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    AboutPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
