package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.PurchaseOrderModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PurchaseOrderModel from the three stored arguments and holds no other state.
 */
public final class PurchaseOrderModelFactory implements Factory<PurchaseOrderModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PurchaseOrderModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh PurchaseOrderModel, and no instance is reused.
   */
  @Override
  public PurchaseOrderModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static PurchaseOrderModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PurchaseOrderModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static PurchaseOrderModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor gets the repository. Gson and application are set afterwards through
    // PurchaseOrderModelInjector in this package.
    PurchaseOrderModel instance = new PurchaseOrderModel(repositoryProvider.get());
    PurchaseOrderModelInjector.injectGson(instance, gsonProvider.get());
    PurchaseOrderModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
