package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MineModel;
import com.caldemex.merchant.tool.mvp.model.MineModelMembersInjector;

/**
 * Builds MineModel from the three stored arguments and holds no other state.
 */
public final class MineModelFactory implements h4.b_2<MineModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public MineModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new MineModel on every call. Nothing is cached.
   */
  @Override
  public MineModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MineModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new MineModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MineModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The repository is passed at construction. Gson and application are set afterwards, so the
    // constructor cannot use them.
    MineModel instance = new MineModel(repositoryProvider.get());
    MineModelMembersInjector.injectGson(instance, gsonProvider.get());
    MineModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
