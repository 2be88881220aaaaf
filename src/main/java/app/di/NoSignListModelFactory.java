/*
 * Creates NoSignListModel instances, relying on the package-local NoSignListModelInjector for
 * field assignment. get() delegates to newInstance with the stored providers. newInstance
 * constructs the model around the repository manager, then sets Gson and Application. create()
 * wraps the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.NoSignListModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class NoSignListModelFactory implements Factory<NoSignListModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public NoSignListModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoSignListModel get() {
    // Each call returns a new model and consults every provider once.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NoSignListModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NoSignListModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NoSignListModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The injector runs afterwards, so gson and application are unset while the NoSignListModel
    // constructor executes.
    NoSignListModel instance = new NoSignListModel(repositoryProvider.get());
    NoSignListModelInjector.injectGson(instance, gsonProvider.get());
    NoSignListModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
