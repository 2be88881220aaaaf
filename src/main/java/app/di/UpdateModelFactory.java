/*
 * Creates UpdateModel objects on demand for injection. The constructor and create only keep three
 * providers. Each get() goes through the static newInstance, which asks each provider once,
 * repository manager first, builds the model from that value and then passes Gson and Application
 * to UpdateModelMembersInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.UpdateModel;
import com.caldemex.merchant.tool.mvp.model.UpdateModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UpdateModel from the three stored arguments and holds no other state.
 */
public final class UpdateModelFactory implements Factory<UpdateModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public UpdateModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh UpdateModel, and no instance is reused.
   */
  @Override
  public UpdateModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static UpdateModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UpdateModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Callable without a factory object. Provider results, null included, are passed on unchecked,
   * and a null provider fails with a NullPointerException at its get() call.
   */
  public static UpdateModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    UpdateModel instance = new UpdateModel(repositoryProvider.get());
    // These two injections come after construction, so the UpdateModel constructor runs before
    // this code supplies Gson or Application.
    UpdateModelMembersInjector.injectGson(instance, gsonProvider.get());
    UpdateModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
