/*
 * Turns six stored providers into a ready SettingPresenter on each get(). get() and the static
 * provideInstance follow one path: the TokenModel and UserView are fetched and passed to the
 * constructor, then error handler, application, app manager and image loader are fetched and
 * written through SettingPresenterMembersInjector in that order. create only wraps the
 * constructor, and nothing is fetched before a presenter is built.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.TokenModel;
import app.mvp.UserView;

import com.caldemex.merchant.tool.mvp.presenter.SettingPresenter;
import com.caldemex.merchant.tool.mvp.presenter.SettingPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Each get() produces a separate presenter; the TokenModel and UserView values go to its
 * constructor, the rest are set as fields.
 */
public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final Provider<TokenModel> modelProvider;

  /**
   * Holds the UserView source, passed as the presenter's second constructor argument.
   */
  private final Provider<UserView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Stores the providers as given; none is called and none is checked for null here.
   */
  public SettingPresenterFactory(Provider<TokenModel> modelProvider,
      Provider<UserView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public SettingPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SettingPresenterFactory create(Provider<TokenModel> modelProvider,
      Provider<UserView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SettingPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static so a presenter can be built from providers directly. Each get() runs once per call and
   * a null result is passed on; a null provider throws a NullPointerException at its get() call.
   */
  public static SettingPresenter provideInstance(Provider<TokenModel> modelProvider,
      Provider<UserView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    SettingPresenter instance = new SettingPresenter(modelProvider.get(), repositoryProvider.get());
    // Runs after construction, so the SettingPresenter constructor cannot see any of the four
    // values set from here on.
    SettingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SettingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SettingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
