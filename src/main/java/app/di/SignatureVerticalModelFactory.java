package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.SignatureVerticalModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SignatureVerticalModel from the three stored arguments and holds no other state.
 */
public final class SignatureVerticalModelFactory implements Factory<SignatureVerticalModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SignatureVerticalModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh SignatureVerticalModel, and no instance is reused.
   */
  @Override
  public SignatureVerticalModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static SignatureVerticalModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SignatureVerticalModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static SignatureVerticalModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor gets the repository. Gson and application are set afterwards through
    // SignatureVerticalModelInjector in this package.
    SignatureVerticalModel instance = new SignatureVerticalModel(repositoryProvider.get());
    SignatureVerticalModelInjector.injectGson(instance, gsonProvider.get());
    SignatureVerticalModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
