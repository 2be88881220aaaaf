/*
 * Supplies NoticeListPageModel instances: get routes the stored providers to newInstance, which
 * constructs the model with a repository manager and then assigns Gson and Application through
 * NoticeListPageModelMembersInjector. The factory itself only holds the providers.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.NoticeListPageModel;
import com.caldemex.merchant.tool.mvp.model.NoticeListPageModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds NoticeListPageModel from the three stored arguments and holds no other state.
 */
public final class NoticeListPageModelFactory implements Factory<NoticeListPageModel> {
  /**
   * Each provider is asked once per built model; whether models end up sharing objects depends on
   * the providers themselves.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public NoticeListPageModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh NoticeListPageModel, and no instance is reused.
   */
  @Override
  public NoticeListPageModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static counterpart to the constructor; no provider is queried.
   */
  public static NoticeListPageModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NoticeListPageModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NoticeListPageModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The repository is fetched first, so a failure there means the Gson and Application providers
    // are never called.
    NoticeListPageModel instance = new NoticeListPageModel(repositoryProvider.get());
    NoticeListPageModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Runs after construction and the Gson step because the injector writes into the existing
    // instance; an exception leaves no model returned.
    NoticeListPageModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
