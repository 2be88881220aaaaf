/*
 * Creates a HomeModel per request: get passes the stored providers into newInstance, which builds
 * the model around a repository manager and then injects Gson and Application through
 * HomeModelMembersInjector. The factory keeps the providers and asks them for values only while
 * building.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.HomeModel;
import com.caldemex.merchant.tool.mvp.model.HomeModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds HomeModel from the three stored arguments and holds no other state.
 */
public final class HomeModelFactory implements Factory<HomeModel> {
  /**
   * Read once each per model built; no value obtained from them is cached in the factory.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public HomeModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh HomeModel, and no instance is reused.
   */
  @Override
  public HomeModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Equivalent to calling the constructor; it reads none of the providers.
   */
  public static HomeModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static HomeModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The repository manager must come first because it is the only value the HomeModel
    // constructor takes.
    HomeModel instance = new HomeModel(repositoryProvider.get());
    HomeModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Runs after the Gson injection, so a failing Application provider leaves a constructed model
    // that is never returned.
    HomeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
