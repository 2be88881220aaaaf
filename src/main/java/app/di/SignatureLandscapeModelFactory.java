package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.SignatureLandscapeModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SignatureLandscapeModel from the three stored arguments and holds no other state.
 */
public final class SignatureLandscapeModelFactory implements Factory<SignatureLandscapeModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SignatureLandscapeModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh SignatureLandscapeModel, and no instance is reused.
   */
  @Override
  public SignatureLandscapeModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static SignatureLandscapeModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SignatureLandscapeModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static SignatureLandscapeModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor gets the repository. Gson and application are set afterwards through
    // SignatureLandscapeModelInjector in this package.
    SignatureLandscapeModel instance = new SignatureLandscapeModel(repositoryProvider.get());
    SignatureLandscapeModelInjector.injectGson(instance, gsonProvider.get());
    SignatureLandscapeModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
