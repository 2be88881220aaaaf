/*
 * Builds a FeedBackModel whenever get is called by handing the stored providers to newInstance.
 * That method constructs the model with a repository manager and then fills in Gson and
 * Application through FeedBackModelMembersInjector, in that order.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.FeedBackModel;
import com.caldemex.merchant.tool.mvp.model.FeedBackModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FeedBackModel from the three stored arguments and holds no other state.
 */
public final class FeedBackModelFactory implements Factory<FeedBackModel> {
  /**
   * The providers are kept unread, so creating the factory never touches the repository, Gson or
   * Application; they are first requested inside newInstance.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public FeedBackModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh FeedBackModel, and no instance is reused.
   */
  @Override
  public FeedBackModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static counterpart to the constructor that returns a new factory on every call and queries
   * none of the providers.
   */
  public static FeedBackModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedBackModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static FeedBackModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The repository is requested first, so if that provider throws, neither the Gson nor the
    // Application provider is ever asked.
    FeedBackModel instance = new FeedBackModel(repositoryProvider.get());
    FeedBackModelMembersInjector.injectGson(instance, gsonProvider.get());
    FeedBackModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
