package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MyAddressListModel;
import com.caldemex.merchant.tool.mvp.model.MyAddressListModelMembersInjector;

/**
 * Builds MyAddressListModel from the three stored arguments and keeps no other state.
 */
public final class MyAddressListModelFactory implements h4.b_2<MyAddressListModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public MyAddressListModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new MyAddressListModel on each call, and no instance is cached.
   */
  @Override
  public MyAddressListModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MyAddressListModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new MyAddressListModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MyAddressListModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The repository goes to the constructor. Gson and application are assigned only after it
    // returns, so the constructor must not rely on them.
    MyAddressListModel instance = new MyAddressListModel(repositoryProvider.get());
    MyAddressListModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyAddressListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
