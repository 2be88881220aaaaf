package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MyBankModel;
import com.caldemex.merchant.tool.mvp.model.MyBankModelMembersInjector;

/**
 * Builds MyBankModel from the three stored arguments and holds no other state.
 */
public final class MyBankModelFactory implements h4.b_2<MyBankModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public MyBankModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call produces a fresh MyBankModel, and nothing is reused.
   */
  @Override
  public MyBankModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MyBankModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new MyBankModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MyBankModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The repository is passed at construction. Gson and application are set after the constructor
    // returns, so they are unavailable inside it.
    MyBankModel instance = new MyBankModel(repositoryProvider.get());
    MyBankModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyBankModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
