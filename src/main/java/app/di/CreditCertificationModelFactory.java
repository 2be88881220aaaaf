/*
 * Creates CreditCertificationModel objects for the injection graph. Three providers are captured
 * once and read on each get(), which calls the static newInstance. newInstance constructs the
 * model from the repository manager, then injects Gson and Application, in that order, through the
 * members injector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.CreditCertificationModel;
import com.caldemex.merchant.tool.mvp.model.CreditCertificationModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class CreditCertificationModelFactory implements Factory<CreditCertificationModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CreditCertificationModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreditCertificationModel get() {
    // Each call produces a distinct CreditCertificationModel, so a caller that needs one shared
    // model has to keep the result itself.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static CreditCertificationModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CreditCertificationModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static CreditCertificationModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Gson and Application are set only after this constructor finishes, so code that runs during
    // construction sees them unset.
    CreditCertificationModel instance = new CreditCertificationModel(repositoryProvider.get());
    CreditCertificationModelMembersInjector.injectGson(instance, gsonProvider.get());
    CreditCertificationModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
