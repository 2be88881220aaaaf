package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.ChangePhoneModel;
import com.caldemex.merchant.tool.mvp.model.ChangePhoneModelMembersInjector;

/**
 * Builds ChangePhoneModel from the three stored arguments and keeps no other state.
 */
public final class ChangePhoneModelFactory implements h4.b_2<ChangePhoneModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public ChangePhoneModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new ChangePhoneModel on every call, and nothing is cached.
   */
  @Override
  public ChangePhoneModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ChangePhoneModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new ChangePhoneModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ChangePhoneModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The constructor receives only the repository. Gson and application are set afterwards, in
    // that order, so the constructor cannot depend on them.
    ChangePhoneModel instance = new ChangePhoneModel(repositoryProvider.get());
    ChangePhoneModelMembersInjector.injectGson(instance, gsonProvider.get());
    ChangePhoneModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
