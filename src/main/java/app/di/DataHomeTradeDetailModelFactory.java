package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.DataHomeTradeDetailModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DataHomeTradeDetailModel from the three stored arguments and holds no other state.
 */
public final class DataHomeTradeDetailModelFactory implements Factory<DataHomeTradeDetailModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public DataHomeTradeDetailModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh DataHomeTradeDetailModel, and no instance is reused.
   */
  @Override
  public DataHomeTradeDetailModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static DataHomeTradeDetailModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DataHomeTradeDetailModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static DataHomeTradeDetailModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor gets the repository. Gson and application are set afterwards through
    // DataHomeTradeDetailModelInjector in this package.
    DataHomeTradeDetailModel instance = new DataHomeTradeDetailModel(repositoryProvider.get());
    DataHomeTradeDetailModelInjector.injectGson(instance, gsonProvider.get());
    DataHomeTradeDetailModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
