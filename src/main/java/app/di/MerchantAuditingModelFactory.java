package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MerchantAuditingModel;

/**
 * Builds MerchantAuditingModel from the three stored arguments and keeps no other state.
 */
public final class MerchantAuditingModelFactory implements h4.b_2<MerchantAuditingModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public MerchantAuditingModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call returns a new MerchantAuditingModel, and nothing is cached.
   */
  @Override
  public MerchantAuditingModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MerchantAuditingModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new MerchantAuditingModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MerchantAuditingModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The constructor takes only the repository. Gson and application are set afterwards through
    // MerchantAuditingModelInjector in this package.
    MerchantAuditingModel instance = new MerchantAuditingModel(repositoryProvider.get());
    MerchantAuditingModelInjector.injectGson(instance, gsonProvider.get());
    MerchantAuditingModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
