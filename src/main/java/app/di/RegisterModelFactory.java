/*
 * Creates RegisterModel objects: get forwards the three stored providers to newInstance, which
 * constructs the model around a repository manager and then sets Gson and Application through
 * RegisterModelMembersInjector. Values are pulled from the providers only during that build.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.RegisterModel;
import com.caldemex.merchant.tool.mvp.model.RegisterModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RegisterModel from the three stored arguments and holds no other state.
 */
public final class RegisterModelFactory implements Factory<RegisterModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without reading them; a null one is accepted here and fails later inside
   * newInstance with a NullPointerException.
   */
  public RegisterModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh RegisterModel, and no instance is reused.
   */
  @Override
  public RegisterModel get() {
    // Going through newInstance keeps this path and direct static calls producing identical
    // models.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static RegisterModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegisterModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static RegisterModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is needed first since it is the constructor's only argument.
    RegisterModel instance = new RegisterModel(repositoryProvider.get());
    RegisterModelMembersInjector.injectGson(instance, gsonProvider.get());
    // If this provider throws, the model already constructed and given Gson is discarded, since
    // the return comes only after all three values are set.
    RegisterModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
