package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MainModel;
import com.caldemex.merchant.tool.mvp.model.MainModelMembersInjector;

/**
 * Builds MainModel from the three stored arguments and keeps no other state.
 */
public final class MainModelFactory implements h4.b_2<MainModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public MainModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new MainModel on every call. Nothing is cached.
   */
  @Override
  public MainModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MainModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new MainModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MainModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The repository goes to the constructor. Gson and application are set only afterwards, so the
    // constructor cannot use them.
    MainModel instance = new MainModel(repositoryProvider.get());
    MainModelMembersInjector.injectGson(instance, gsonProvider.get());
    MainModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
