/*
 * Makes MyBankModel instances for injection. get() hands the stored providers for the repository
 * manager, Gson and Application to newInstance. newInstance builds the model with the repository
 * manager, then injects the other two values through the members injector. create() wraps the
 * constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MyBankModel;
import com.caldemex.merchant.tool.mvp.model.MyBankModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MyBankModelFactory implements Factory<MyBankModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MyBankModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyBankModel get() {
    // A new MyBankModel is built on each call, with every provider read once, and nothing is
    // cached.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MyBankModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyBankModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MyBankModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction comes before injection, so the model's constructor sees gson and application
    // unset.
    MyBankModel instance = new MyBankModel(repositoryProvider.get());
    MyBankModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyBankModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
