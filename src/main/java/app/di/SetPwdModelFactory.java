/*
 * Produces a SetPwdModel on each get by passing the stored providers to newInstance. That method
 * builds the model from a repository manager, then injects Gson and Application through
 * SetPwdModelMembersInjector, in that order.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.SetPwdModel;
import com.caldemex.merchant.tool.mvp.model.SetPwdModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SetPwdModel from the three stored arguments and holds no other state.
 */
public final class SetPwdModelFactory implements Factory<SetPwdModel> {
  /**
   * Final, set once in the constructor and read only while a model is built; the factory caches
   * none of their values.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SetPwdModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh SetPwdModel, and no instance is reused.
   */
  @Override
  public SetPwdModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Returns a new factory on every call without querying any provider.
   */
  public static SetPwdModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SetPwdModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static SetPwdModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // A null or throwing repository provider stops the build here, before the Gson and Application
    // providers are asked.
    SetPwdModel instance = new SetPwdModel(repositoryProvider.get());
    SetPwdModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Must follow construction, as the injector assigns onto the instance already created; an
    // exception here means no model is returned.
    SetPwdModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
