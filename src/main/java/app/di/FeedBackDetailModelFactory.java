/*
 * Builds FeedBackDetailModel for dependency injection through dagger's Factory. The constructor or
 * the static create stores three providers, and each get() goes through newInstance. newInstance
 * constructs the model with the repository and then lets FeedBackDetailModelMembersInjector set
 * Gson and the Application.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.FeedBackDetailModel;
import com.caldemex.merchant.tool.mvp.model.FeedBackDetailModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FeedBackDetailModel from the three stored arguments and holds no other state.
 */
public final class FeedBackDetailModelFactory implements Factory<FeedBackDetailModel> {
  /**
   * None of these providers is called before get() or newInstance runs.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public FeedBackDetailModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh FeedBackDetailModel, and no instance is reused.
   */
  @Override
  public FeedBackDetailModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gives the same factory as the constructor with these providers.
   */
  public static FeedBackDetailModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedBackDetailModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static FeedBackDetailModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Order matters here, because the instance has to exist before the inject calls can write to
    // it. During the constructor only the repository is there, and the other two arrive right
    // after.
    FeedBackDetailModel instance = new FeedBackDetailModel(repositoryProvider.get());
    FeedBackDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    FeedBackDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
