package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.AddAddressModel;
import com.caldemex.merchant.tool.mvp.model.AddAddressModelMembersInjector;

/**
 * Builds AddAddressModel from the three stored arguments and keeps no other state.
 */
public final class AddAddressModelFactory implements h4.b_2<AddAddressModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public AddAddressModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new AddAddressModel on each call. No instance is cached or shared.
   */
  @Override
  public AddAddressModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AddAddressModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new AddAddressModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AddAddressModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The repository goes in through the constructor. Gson and application are set only after it
    // returns, so the constructor cannot use them.
    AddAddressModel instance = new AddAddressModel(repositoryProvider.get());
    AddAddressModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddAddressModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
