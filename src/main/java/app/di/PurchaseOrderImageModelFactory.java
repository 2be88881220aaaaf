package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.PurchaseOrderImageModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PurchaseOrderImageModel from the three stored arguments and holds no other state.
 */
public final class PurchaseOrderImageModelFactory implements Factory<PurchaseOrderImageModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PurchaseOrderImageModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh PurchaseOrderImageModel, and no instance is reused.
   */
  @Override
  public PurchaseOrderImageModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static PurchaseOrderImageModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PurchaseOrderImageModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static PurchaseOrderImageModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor gets the repository. Gson and application are set afterwards through
    // PurchaseOrderImageModelInjector in this package.
    PurchaseOrderImageModel instance = new PurchaseOrderImageModel(repositoryProvider.get());
    PurchaseOrderImageModelInjector.injectGson(instance, gsonProvider.get());
    PurchaseOrderImageModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
