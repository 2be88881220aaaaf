/*
 * Supplies MineModel instances to the injection graph. Each one is constructed with the repository
 * manager, then Gson and Application are injected through the members injector. get() delegates to
 * newInstance with the stored providers, and create() offers a static way to build the factory.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MineModel;
import com.caldemex.merchant.tool.mvp.model.MineModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MineModelFactory implements Factory<MineModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MineModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MineModel get() {
    // Each call creates a fresh MineModel and queries all three providers once.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MineModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MineModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MineModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The two setters below run after construction, leaving gson and application unset during the
    // MineModel constructor.
    MineModel instance = new MineModel(repositoryProvider.get());
    MineModelMembersInjector.injectGson(instance, gsonProvider.get());
    MineModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
