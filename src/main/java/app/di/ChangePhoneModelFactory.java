/*
 * Provides ChangePhoneModel objects to the injection graph. The factory remembers its repository,
 * Gson and Application providers, and get() passes them to the static newInstance. newInstance
 * creates the model with the repository manager, then sets the remaining two fields through the
 * members injector. create() is a static shortcut for the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.ChangePhoneModel;
import com.caldemex.merchant.tool.mvp.model.ChangePhoneModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class ChangePhoneModelFactory implements Factory<ChangePhoneModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ChangePhoneModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePhoneModel get() {
    // Returns a newly built model every time rather than a shared one.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ChangePhoneModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChangePhoneModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ChangePhoneModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Injection follows construction, so gson and application are still unset inside the
    // ChangePhoneModel constructor.
    ChangePhoneModel instance = new ChangePhoneModel(repositoryProvider.get());
    ChangePhoneModelMembersInjector.injectGson(instance, gsonProvider.get());
    ChangePhoneModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
