package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MerchantSearchModel;
import com.caldemex.merchant.tool.mvp.model.MerchantSearchModelMembersInjector;

/**
 * Builds MerchantSearchModel from the three stored arguments and keeps no other state.
 */
public final class MerchantSearchModelFactory implements h4.b_2<MerchantSearchModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public MerchantSearchModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call creates a separate MerchantSearchModel, and no instance is cached.
   */
  @Override
  public MerchantSearchModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MerchantSearchModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new MerchantSearchModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MerchantSearchModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // Only the repository goes to the constructor. Gson and application are injected afterwards,
    // in that order, so the constructor must not depend on either one.
    MerchantSearchModel instance = new MerchantSearchModel(repositoryProvider.get());
    MerchantSearchModelMembersInjector.injectGson(instance, gsonProvider.get());
    MerchantSearchModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
