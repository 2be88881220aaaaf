/*
 * Produces MerchantAuditingModel instances, setting fields after construction through
 * MerchantAuditingModelInjector from this package. get() hands the three stored providers to
 * newInstance. newInstance creates the model with the repository manager, then assigns Gson and
 * Application. create() wraps the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MerchantAuditingModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MerchantAuditingModelFactory implements Factory<MerchantAuditingModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MerchantAuditingModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MerchantAuditingModel get() {
    // Each call builds a separate model and reads every provider again.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MerchantAuditingModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MerchantAuditingModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MerchantAuditingModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Since the injector runs after this line, the MerchantAuditingModel constructor cannot rely
    // on gson or application.
    MerchantAuditingModel instance = new MerchantAuditingModel(repositoryProvider.get());
    MerchantAuditingModelInjector.injectGson(instance, gsonProvider.get());
    MerchantAuditingModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
