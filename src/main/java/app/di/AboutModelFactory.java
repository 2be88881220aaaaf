package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.AboutModel;
import com.caldemex.merchant.tool.mvp.model.AboutModelMembersInjector;

/**
 * Builds AboutModel from the three stored arguments and holds no other state.
 */
public final class AboutModelFactory implements h4.b_2<AboutModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public AboutModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh AboutModel, and no instance is reused.
   */
  @Override
  public AboutModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AboutModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new AboutModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AboutModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The repository is passed at construction. Gson and application are assigned after the
    // constructor returns, so it must not depend on them.
    AboutModel instance = new AboutModel(repositoryProvider.get());
    AboutModelMembersInjector.injectGson(instance, gsonProvider.get());
    AboutModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
