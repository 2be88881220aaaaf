/*
 * Produces SplashModel objects for dependency injection. get() forwards the three stored providers
 * to the static newInstance, which builds the model with the repository manager and then sets Gson
 * and Application through SplashModelMembersInjector. The constructor and create only store
 * providers, so no value is resolved until a model is built.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.SplashModel;
import com.caldemex.merchant.tool.mvp.model.SplashModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SplashModel from the three stored arguments and holds no other state.
 */
public final class SplashModelFactory implements Factory<SplashModel> {
  /**
   * Kept for the factory's lifetime and asked again on every build, so whether models share one
   * repository manager, Gson or Application depends on what these providers return.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SplashModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh SplashModel, and no instance is reused.
   */
  @Override
  public SplashModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static SplashModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SplashModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static SplashModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only the repository manager reaches the constructor, so this code has not yet supplied Gson
    // or Application while the constructor runs.
    SplashModel instance = new SplashModel(repositoryProvider.get());
    SplashModelMembersInjector.injectGson(instance, gsonProvider.get());
    SplashModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
