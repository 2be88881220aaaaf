/*
 * Hands out LoginModel objects: get calls newInstance with the stored providers, which constructs
 * the model from a repository manager and then sets Gson and Application via
 * LoginModelMembersInjector. Only the providers are held; each value is requested at build time.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.LoginModel;
import com.caldemex.merchant.tool.mvp.model.LoginModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoginModel from the three stored arguments and holds no other state.
 */
public final class LoginModelFactory implements Factory<LoginModel> {
  /**
   * Final and assigned once in the constructor, so a factory always draws from the same three
   * providers.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public LoginModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh LoginModel, and no instance is reused.
   */
  @Override
  public LoginModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static alternative to the constructor; it does not query any provider.
   */
  public static LoginModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Also callable directly with providers, bypassing any factory object.
   */
  public static LoginModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    LoginModel instance = new LoginModel(repositoryProvider.get());
    // Injection happens on the constructed instance, so it cannot move ahead of the constructor
    // call; an exception here or in the next step means no model is returned.
    LoginModelMembersInjector.injectGson(instance, gsonProvider.get());
    LoginModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
