package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.WorkAreaModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WorkAreaModel from the three stored arguments and holds no other state.
 */
public final class WorkAreaModelFactory implements Factory<WorkAreaModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public WorkAreaModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh WorkAreaModel, and no instance is reused.
   */
  @Override
  public WorkAreaModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static WorkAreaModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WorkAreaModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static WorkAreaModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor gets the repository. Gson and application are set afterwards through
    // WorkAreaModelInjector in this package.
    WorkAreaModel instance = new WorkAreaModel(repositoryProvider.get());
    WorkAreaModelInjector.injectGson(instance, gsonProvider.get());
    WorkAreaModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
