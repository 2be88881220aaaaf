/*
 * Builds MachineScanCodeModel objects when get is called, by passing the three stored providers to
 * newInstance. That method asks for a repository manager to construct the model, then injects Gson
 * and Application through MachineScanCodeModelMembersInjector in that order.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MachineScanCodeModel;
import com.caldemex.merchant.tool.mvp.model.MachineScanCodeModelMembersInjector;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MachineScanCodeModel from the three stored arguments and holds no other state.
 */
public final class MachineScanCodeModelFactory implements Factory<MachineScanCodeModel> {
  /**
   * Kept unread until a model is built, so constructing the factory has no effect on the
   * repository, Gson or Application.
   */
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MachineScanCodeModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a fresh MachineScanCodeModel, and no instance is reused.
   */
  @Override
  public MachineScanCodeModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Returns a new factory each time and reads none of the providers.
   */
  public static MachineScanCodeModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MachineScanCodeModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MachineScanCodeModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // A null repository provider fails here with a NullPointerException before any model exists.
    MachineScanCodeModel instance = new MachineScanCodeModel(repositoryProvider.get());
    MachineScanCodeModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Set last; if the Application provider throws, the model already holding its repository and
    // Gson is dropped rather than returned.
    MachineScanCodeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
