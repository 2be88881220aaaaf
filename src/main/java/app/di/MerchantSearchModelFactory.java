/*
 * Creates MerchantSearchModel objects for dependency injection. The three providers passed at
 * construction are kept and read on each get(), which delegates to the static newInstance. There
 * the model is built around the repository manager, then receives Gson and Application through the
 * members injector. create() wraps the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MerchantSearchModel;
import com.caldemex.merchant.tool.mvp.model.MerchantSearchModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MerchantSearchModelFactory implements Factory<MerchantSearchModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MerchantSearchModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MerchantSearchModel get() {
    // Returns a new MerchantSearchModel on every call rather than reusing one.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MerchantSearchModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MerchantSearchModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MerchantSearchModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Gson and Application are injected only after this constructor returns, so the constructor
    // must not use those fields.
    MerchantSearchModel instance = new MerchantSearchModel(repositoryProvider.get());
    MerchantSearchModelMembersInjector.injectGson(instance, gsonProvider.get());
    MerchantSearchModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
