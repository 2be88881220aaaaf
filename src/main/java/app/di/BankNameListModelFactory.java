/*
 * Assembles BankNameListModel objects for dependency injection. The stored repository, Gson and
 * Application providers are read each time get() delegates to newInstance. newInstance constructs
 * the model with the repository manager, then injects the other two values via the members
 * injector. create() simply wraps the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.BankNameListModel;
import com.caldemex.merchant.tool.mvp.model.BankNameListModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class BankNameListModelFactory implements Factory<BankNameListModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public BankNameListModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BankNameListModel get() {
    // Each call produces a fresh BankNameListModel, and nothing is reused between calls.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static BankNameListModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BankNameListModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static BankNameListModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Gson and Application are injected only after this constructor returns, so the model must not
    // touch those fields while it is being constructed.
    BankNameListModel instance = new BankNameListModel(repositoryProvider.get());
    BankNameListModelMembersInjector.injectGson(instance, gsonProvider.get());
    BankNameListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
