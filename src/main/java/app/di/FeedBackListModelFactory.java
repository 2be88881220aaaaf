/*
 * Supplies FeedBackListModel objects on demand: get passes the three stored providers to
 * newInstance, which asks the repository provider for the constructor argument and then sets Gson
 * and Application through FeedBackListModelMembersInjector. The constructor only keeps the
 * providers, so nothing is requested until a model is built.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.FeedBackListModel;
import com.caldemex.merchant.tool.mvp.model.FeedBackListModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FeedBackListModel from the three stored arguments and holds no other state.
 */
public final class FeedBackListModelFactory implements Factory<FeedBackListModel> {
  /**
   * Each of the three providers is queried exactly once per built model, so whether models share a
   * repository, Gson or Application depends on what these providers hand out.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public FeedBackListModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh FeedBackListModel, and no instance is reused.
   */
  @Override
  public FeedBackListModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static FeedBackListModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedBackListModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Usable without a factory instance; a null provider argument surfaces here as a
   * NullPointerException when its get is reached.
   */
  public static FeedBackListModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    FeedBackListModel instance = new FeedBackListModel(repositoryProvider.get());
    // Injection has to follow construction because the injector writes into the already created
    // instance; if this or the next provider throws, the partly built model is dropped and never
    // returned.
    FeedBackListModelMembersInjector.injectGson(instance, gsonProvider.get());
    FeedBackListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
