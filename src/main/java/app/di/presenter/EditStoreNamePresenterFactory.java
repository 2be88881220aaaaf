/*
 * Supplies EditStoreNamePresenter instances through dagger's Factory interface. It keeps an
 * EditStoreNameContract provider and an EditStoreNameRepository provider for the presenter
 * constructor. Four more providers supply values that are injected into the presenter's members
 * afterwards. get forwards the stored providers to the static newInstance. newInstance resolves
 * them, constructs the presenter, and then runs EditStoreNamePresenterInjector for the error
 * handler, application, app manager and image loader.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import app.mvp.EditStoreNameContract;
import app.mvp.EditStoreNameRepository;

import com.caldemex.merchant.tool.mvp.presenter.EditStoreNamePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditStoreNamePresenterFactory implements Factory<EditStoreNamePresenter> {
  private final Provider<EditStoreNameContract> editStoreNameModelProvider;

  private final Provider<EditStoreNameRepository> editStoreNameRepositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the providers; none is resolved until get or newInstance runs, so building the
   * factory creates no dependency.
   */
  public EditStoreNamePresenterFactory(Provider<EditStoreNameContract> editStoreNameModelProvider,
      Provider<EditStoreNameRepository> editStoreNameRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.editStoreNameModelProvider = editStoreNameModelProvider;
    this.editStoreNameRepositoryProvider = editStoreNameRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public EditStoreNamePresenter get() {
    // Each call produces a separate presenter from freshly resolved provider values.
    return newInstance(editStoreNameModelProvider, editStoreNameRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static equivalent of the constructor, returning a new factory on each call with no caching.
   */
  public static EditStoreNamePresenterFactory create(
      Provider<EditStoreNameContract> editStoreNameModelProvider,
      Provider<EditStoreNameRepository> editStoreNameRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new EditStoreNamePresenterFactory(editStoreNameModelProvider, editStoreNameRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Can be used without a factory instance by passing the providers directly; each provider's get
   * is called exactly once per presenter built.
   */
  public static EditStoreNamePresenter newInstance(
      Provider<EditStoreNameContract> editStoreNameModelProvider,
      Provider<EditStoreNameRepository> editStoreNameRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    // The two constructor arguments are resolved first; the four members are injected only after
    // the object exists, so they are unset while the constructor runs.
    EditStoreNamePresenter instance = new EditStoreNamePresenter(editStoreNameModelProvider.get(), editStoreNameRepositoryProvider.get());
    EditStoreNamePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    EditStoreNamePresenterInjector.injectApplication(instance, applicationProvider.get());
    EditStoreNamePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    EditStoreNamePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
