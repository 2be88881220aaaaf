package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.CreditCertificationModel;
import com.caldemex.merchant.tool.mvp.model.CreditCertificationModelMembersInjector;

/**
 * Builds CreditCertificationModel from the three stored arguments and keeps no other state.
 */
public final class CreditCertificationModelFactory implements h4.b_2<CreditCertificationModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public CreditCertificationModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call returns a new CreditCertificationModel, and nothing is cached between calls.
   */
  @Override
  public CreditCertificationModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static CreditCertificationModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new CreditCertificationModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static CreditCertificationModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // Only the repository is given to the constructor. Gson and application are set after
    // construction, so code in the constructor cannot rely on either.
    CreditCertificationModel instance = new CreditCertificationModel(repositoryProvider.get());
    CreditCertificationModelMembersInjector.injectGson(instance, gsonProvider.get());
    CreditCertificationModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
