/*
 * Produces AddAddressModel objects on demand for the injection graph. Three providers are stored
 * at construction and read on every get(), which forwards to newInstance. newInstance creates the
 * model from the repository manager, then sets Gson and then Application through the members
 * injector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.AddAddressModel;
import com.caldemex.merchant.tool.mvp.model.AddAddressModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class AddAddressModelFactory implements Factory<AddAddressModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AddAddressModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddAddressModel get() {
    // Nothing is memoised, so repeated calls return distinct AddAddressModel objects.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AddAddressModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddAddressModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AddAddressModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only the repository manager reaches the constructor. Gson and Application arrive afterwards,
    // so code in the AddAddressModel constructor cannot use them yet.
    AddAddressModel instance = new AddAddressModel(repositoryProvider.get());
    AddAddressModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddAddressModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
