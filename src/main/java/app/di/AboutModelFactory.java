/*
 * Supplies AboutModel instances for dependency injection. The factory keeps three providers, and
 * get() hands them to the static newInstance. newInstance builds the model around the repository
 * manager, then fills its Gson and Application fields through the members injector. create() is a
 * static alternative to calling the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.AboutModel;
import com.caldemex.merchant.tool.mvp.model.AboutModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class AboutModelFactory implements Factory<AboutModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AboutModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutModel get() {
    // Each call builds a new model and asks every provider for a value once.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AboutModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AboutModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AboutModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model is constructed before any field is injected, so its constructor runs with gson and
    // application still unset.
    AboutModel instance = new AboutModel(repositoryProvider.get());
    AboutModelMembersInjector.injectGson(instance, gsonProvider.get());
    AboutModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
