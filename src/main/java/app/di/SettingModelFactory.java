/*
 * Hands out SettingModel instances: get calls newInstance with the stored providers, which
 * constructs the model using a repository manager and then assigns Gson and Application via
 * SettingModelMembersInjector. Only the providers are kept between calls.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.SettingModel;
import com.caldemex.merchant.tool.mvp.model.SettingModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds SettingModel from the three stored arguments and holds no other state.
 */
public final class SettingModelFactory implements Factory<SettingModel> {
  /**
   * Each is queried once per model built, so models share objects only if these providers return
   * the same ones.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SettingModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh SettingModel, and no instance is reused.
   */
  @Override
  public SettingModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static equivalent of the constructor; it does not read the providers.
   */
  public static SettingModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static SettingModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The repository is requested first, so if it fails neither of the other providers is called.
    SettingModel instance = new SettingModel(repositoryProvider.get());
    SettingModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Runs last; a throwing Application provider leaves the constructed SettingModel unreturned.
    SettingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
