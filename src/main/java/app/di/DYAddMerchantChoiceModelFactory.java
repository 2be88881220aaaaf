/*
 * Supplies DYAddMerchantChoiceModel instances for dependency injection. get() forwards the stored
 * repository, Gson and Application providers to newInstance. newInstance builds the model with the
 * repository manager, then assigns the other two values through the members injector. The static
 * create() returns a factory equivalent to calling the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.DYAddMerchantChoiceModel;
import com.caldemex.merchant.tool.mvp.model.DYAddMerchantChoiceModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class DYAddMerchantChoiceModelFactory implements Factory<DYAddMerchantChoiceModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public DYAddMerchantChoiceModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DYAddMerchantChoiceModel get() {
    // Every call invokes each provider once and returns a new model.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static DYAddMerchantChoiceModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DYAddMerchantChoiceModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static DYAddMerchantChoiceModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction precedes field injection, so the model's constructor runs before gson and
    // application are assigned. Logic moved into the constructor that uses them would find them
    // unset.
    DYAddMerchantChoiceModel instance = new DYAddMerchantChoiceModel(repositoryProvider.get());
    DYAddMerchantChoiceModelMembersInjector.injectGson(instance, gsonProvider.get());
    DYAddMerchantChoiceModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
