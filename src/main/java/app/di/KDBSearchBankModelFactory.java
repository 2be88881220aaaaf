package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.KDBSearchBankModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds KDBSearchBankModel from the three stored arguments and holds no other state.
 */
public final class KDBSearchBankModelFactory implements Factory<KDBSearchBankModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public KDBSearchBankModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh KDBSearchBankModel, and no instance is reused.
   */
  @Override
  public KDBSearchBankModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static KDBSearchBankModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KDBSearchBankModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static KDBSearchBankModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor gets the repository. Gson and application are set afterwards through
    // KDBSearchBankModelInjector in this package.
    KDBSearchBankModel instance = new KDBSearchBankModel(repositoryProvider.get());
    KDBSearchBankModelInjector.injectGson(instance, gsonProvider.get());
    KDBSearchBankModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
