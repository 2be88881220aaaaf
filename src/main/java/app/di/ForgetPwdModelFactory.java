/*
 * Produces ForgetPwdModel instances: get forwards the three stored providers to newInstance, which
 * obtains a repository manager for the constructor and then assigns Gson and Application through
 * ForgetPwdModelMembersInjector. Nothing is fetched from the providers until a model is requested.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.ForgetPwdModel;
import com.caldemex.merchant.tool.mvp.model.ForgetPwdModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ForgetPwdModel from the three stored arguments and holds no other state.
 */
public final class ForgetPwdModelFactory implements Factory<ForgetPwdModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Only keeps references; a null provider is accepted here and fails later with a
   * NullPointerException inside newInstance.
   */
  public ForgetPwdModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh ForgetPwdModel, and no instance is reused.
   */
  @Override
  public ForgetPwdModel get() {
    // Delegating to newInstance keeps the Factory path and the static path building the model in
    // the same way.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ForgetPwdModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ForgetPwdModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ForgetPwdModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    ForgetPwdModel instance = new ForgetPwdModel(repositoryProvider.get());
    // If this or the following provider throws, the ForgetPwdModel already constructed is
    // discarded, since the method returns only after all three values are set.
    ForgetPwdModelMembersInjector.injectGson(instance, gsonProvider.get());
    ForgetPwdModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
