package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.AddAndChangeBankModel;
import com.caldemex.merchant.tool.mvp.model.AddAndChangeBankModelMembersInjector;

/**
 * Builds AddAndChangeBankModel from the three stored arguments and keeps no other state.
 */
public final class AddAndChangeBankModelFactory implements h4.b_2<AddAndChangeBankModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public AddAndChangeBankModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call makes a fresh AddAndChangeBankModel, and nothing is cached between calls.
   */
  @Override
  public AddAndChangeBankModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AddAndChangeBankModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new AddAndChangeBankModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static AddAndChangeBankModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The constructor receives only the repository. Gson and application are assigned after
    // construction, so they are not yet set inside the constructor.
    AddAndChangeBankModel instance = new AddAndChangeBankModel(repositoryProvider.get());
    AddAndChangeBankModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddAndChangeBankModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
