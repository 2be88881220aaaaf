/*
 * Builds BindMachineModel instances for injection, setting fields through the package-local
 * BindMachineModelInjector. get() forwards the three stored providers to newInstance. newInstance
 * constructs the model around the repository manager, then assigns Gson and Application. create()
 * returns a factory equivalent to calling the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.BindMachineModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class BindMachineModelFactory implements Factory<BindMachineModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public BindMachineModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BindMachineModel get() {
    // Each call yields a new model and queries each provider once.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static BindMachineModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindMachineModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static BindMachineModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Fields are assigned after construction, so the BindMachineModel constructor sees gson and
    // application as unset.
    BindMachineModel instance = new BindMachineModel(repositoryProvider.get());
    BindMachineModelInjector.injectGson(instance, gsonProvider.get());
    BindMachineModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
