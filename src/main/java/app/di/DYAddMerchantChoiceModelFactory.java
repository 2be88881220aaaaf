package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.DYAddMerchantChoiceModel;
import com.caldemex.merchant.tool.mvp.model.DYAddMerchantChoiceModelMembersInjector;

/**
 * Builds DYAddMerchantChoiceModel from the three stored arguments and keeps no other state.
 */
public final class DYAddMerchantChoiceModelFactory implements h4.b_2<DYAddMerchantChoiceModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public DYAddMerchantChoiceModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call creates a fresh DYAddMerchantChoiceModel, and nothing is cached or reused.
   */
  @Override
  public DYAddMerchantChoiceModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static DYAddMerchantChoiceModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new DYAddMerchantChoiceModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static DYAddMerchantChoiceModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The constructor takes only the repository. Gson and application are injected after it
    // returns, in that order, so the constructor must not depend on them.
    DYAddMerchantChoiceModel instance = new DYAddMerchantChoiceModel(repositoryProvider.get());
    DYAddMerchantChoiceModelMembersInjector.injectGson(instance, gsonProvider.get());
    DYAddMerchantChoiceModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
