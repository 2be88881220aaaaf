/*
 * Creates AddAndChangeBankModel instances wired with a repository manager, Gson and the
 * Application. Construction and injection live in the static newInstance, so a caller holding
 * providers can use it without a factory object. get() just passes the stored providers to it, and
 * create() wraps the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.AddAndChangeBankModel;
import com.caldemex.merchant.tool.mvp.model.AddAndChangeBankModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class AddAndChangeBankModelFactory implements Factory<AddAndChangeBankModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AddAndChangeBankModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddAndChangeBankModel get() {
    // Every invocation pulls all three providers again and returns a newly built model, never a
    // cached one.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AddAndChangeBankModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddAndChangeBankModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AddAndChangeBankModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The order is fixed: the constructor runs with the repository manager first, then the Gson
    // and Application setters, so both fields are unset during construction.
    AddAndChangeBankModel instance = new AddAndChangeBankModel(repositoryProvider.get());
    AddAndChangeBankModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddAndChangeBankModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
