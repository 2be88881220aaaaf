package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.EditStoreNameModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditStoreNameModel from the three stored arguments and holds no other state.
 */
public final class EditStoreNameModelFactory implements Factory<EditStoreNameModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public EditStoreNameModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh EditStoreNameModel, and no instance is reused.
   */
  @Override
  public EditStoreNameModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static EditStoreNameModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EditStoreNameModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static EditStoreNameModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor gets the repository. Gson and application are set afterwards through
    // EditStoreNameModelInjector in this package.
    EditStoreNameModel instance = new EditStoreNameModel(repositoryProvider.get());
    EditStoreNameModelInjector.injectGson(instance, gsonProvider.get());
    EditStoreNameModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
