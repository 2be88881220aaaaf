/*
 * Supplies DYAddMerchantModel instances for dependency injection. The constructor or create keeps
 * the three providers, and each get() passes them to newInstance. newInstance builds the model
 * with the repository and then sets Gson and the Application through
 * DYAddMerchantModelMembersInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.DYAddMerchantModel;
import com.caldemex.merchant.tool.mvp.model.DYAddMerchantModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DYAddMerchantModel from the three stored arguments and holds no other state.
 */
public final class DYAddMerchantModelFactory implements Factory<DYAddMerchantModel> {
  /**
   * The providers are stored without being called. Their get() runs only when a model is built, so
   * each model receives whatever the providers return at that moment.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public DYAddMerchantModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh DYAddMerchantModel, and no instance is reused.
   */
  @Override
  public DYAddMerchantModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gives the same factory as calling the constructor with these three providers.
   */
  public static DYAddMerchantModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DYAddMerchantModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static DYAddMerchantModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only the repository goes through the constructor, while Gson and the Application are written
    // afterwards. Anything the constructor runs therefore sees neither of them yet.
    DYAddMerchantModel instance = new DYAddMerchantModel(repositoryProvider.get());
    DYAddMerchantModelMembersInjector.injectGson(instance, gsonProvider.get());
    DYAddMerchantModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
