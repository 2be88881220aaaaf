package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.NoSignListModel;

/**
 * Builds NoSignListModel from the three stored arguments and keeps no other state.
 */
public final class NoSignListModelFactory implements h4.b_2<NoSignListModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public NoSignListModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call creates a separate NoSignListModel.
   */
  @Override
  public NoSignListModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NoSignListModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new NoSignListModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NoSignListModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The repository goes to the constructor. Gson and application are then set through
    // NoSignListModelInjector in this package.
    NoSignListModel instance = new NoSignListModel(repositoryProvider.get());
    NoSignListModelInjector.injectGson(instance, gsonProvider.get());
    NoSignListModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
