package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.BindMachineModel;

/**
 * Builds BindMachineModel from the three stored arguments and keeps no other state.
 */
public final class BindMachineModelFactory implements h4.b_2<BindMachineModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public BindMachineModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call returns a fresh BindMachineModel.
   */
  @Override
  public BindMachineModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static BindMachineModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new BindMachineModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static BindMachineModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The constructor gets the repository. Gson and application are set afterwards through
    // BindMachineModelInjector in this package.
    BindMachineModel instance = new BindMachineModel(repositoryProvider.get());
    BindMachineModelInjector.injectGson(instance, gsonProvider.get());
    BindMachineModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
