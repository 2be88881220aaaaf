/*
 * Makes ChangePwdModel instances for dependency injection. The repository manager is passed to the
 * constructor, and Gson and Application are injected as fields afterwards. get() delegates to
 * newInstance using the providers captured at construction, and create() builds the factory
 * itself.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.ChangePwdModel;
import com.caldemex.merchant.tool.mvp.model.ChangePwdModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class ChangePwdModelFactory implements Factory<ChangePwdModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ChangePwdModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePwdModel get() {
    // No instance is cached: each call constructs a new model and reads all three providers.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ChangePwdModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChangePwdModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ChangePwdModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Because the setters run afterwards, the ChangePwdModel constructor cannot depend on gson or
    // application being set.
    ChangePwdModel instance = new ChangePwdModel(repositoryProvider.get());
    ChangePwdModelMembersInjector.injectGson(instance, gsonProvider.get());
    ChangePwdModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
