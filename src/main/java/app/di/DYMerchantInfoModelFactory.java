/*
 * Supplies DYMerchantInfoModel for injection. The constructor or create keeps three providers, and
 * get() hands them to newInstance. newInstance builds the model in two steps: the repository
 * first, then Gson and the Application via DYMerchantInfoModelMembersInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.DYMerchantInfoModel;
import com.caldemex.merchant.tool.mvp.model.DYMerchantInfoModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DYMerchantInfoModel from the three stored arguments and holds no other state.
 */
public final class DYMerchantInfoModelFactory implements Factory<DYMerchantInfoModel> {
  /**
   * These are kept as providers rather than values, so nothing is resolved until a model is
   * requested.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public DYMerchantInfoModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh DYMerchantInfoModel, and no instance is reused.
   */
  @Override
  public DYMerchantInfoModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static entry point that gives the same factory as the constructor.
   */
  public static DYMerchantInfoModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DYMerchantInfoModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static DYMerchantInfoModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model exists before the two inject calls, so its constructor runs with only the
    // repository available. The inject calls cannot come first, because they need the instance.
    DYMerchantInfoModel instance = new DYMerchantInfoModel(repositoryProvider.get());
    DYMerchantInfoModelMembersInjector.injectGson(instance, gsonProvider.get());
    DYMerchantInfoModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
