/*
 * Builds MyAddressListModel objects for dependency injection. get() passes the captured
 * repository, Gson and Application providers to the static newInstance. newInstance constructs the
 * model with the repository manager, then sets Gson followed by Application via the members
 * injector. create() returns an equivalent factory.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MyAddressListModel;
import com.caldemex.merchant.tool.mvp.model.MyAddressListModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MyAddressListModelFactory implements Factory<MyAddressListModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MyAddressListModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyAddressListModel get() {
    // Every call yields a distinct model, and the factory holds no instance between calls.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MyAddressListModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyAddressListModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MyAddressListModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Field injection happens after this constructor, so the MyAddressListModel constructor must
    // not depend on gson or application.
    MyAddressListModel instance = new MyAddressListModel(repositoryProvider.get());
    MyAddressListModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyAddressListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
