/*
 * Builds MainModel objects for injection. The factory holds providers for the repository manager,
 * Gson and Application. Each get() passes them to the static newInstance, which constructs the
 * model and then fills the Gson and Application fields via the members injector. create() wraps
 * the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MainModel;
import com.caldemex.merchant.tool.mvp.model.MainModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MainModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // This is not a singleton source: each call creates another MainModel and reads every provider
    // once.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MainModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MainModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor receives only the repository manager. Gson and Application are injected
    // afterwards and are unset while it runs.
    MainModel instance = new MainModel(repositoryProvider.get());
    MainModelMembersInjector.injectGson(instance, gsonProvider.get());
    MainModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
