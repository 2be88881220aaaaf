/*
 * Supplies a new DataModel on each request. get() resolves the repository, Gson and Application
 * providers anew, and newInstance constructs the model with the repository before
 * DataModelMembersInjector sets Gson and the Application on it.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.DataModel;
import com.caldemex.merchant.tool.mvp.model.DataModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DataModel from the three stored arguments and holds no other state.
 */
public final class DataModelFactory implements Factory<DataModel> {
  /**
   * The factory holds the providers, not their results, so every get() asks each one again.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public DataModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh DataModel, and no instance is reused.
   */
  @Override
  public DataModel get() {
    // Delegates to the static newInstance, which can also build a model from providers without a
    // factory object.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static DataModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DataModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static DataModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Setup happens in two phases: constructor injection for the repository, then field injection
    // for Gson and the Application on the finished object.
    DataModel instance = new DataModel(repositoryProvider.get());
    DataModelMembersInjector.injectGson(instance, gsonProvider.get());
    DataModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
