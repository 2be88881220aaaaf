package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.ChangePwdModel;
import com.caldemex.merchant.tool.mvp.model.ChangePwdModelMembersInjector;

/**
 * Builds ChangePwdModel from the three stored arguments and holds no other state.
 */
public final class ChangePwdModelFactory implements h4.b_2<ChangePwdModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public ChangePwdModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a fresh ChangePwdModel on each call, and no instance is reused.
   */
  @Override
  public ChangePwdModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ChangePwdModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new ChangePwdModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ChangePwdModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The repository is passed to the constructor. Gson and application are assigned only after it
    // returns, so the constructor must not use them.
    ChangePwdModel instance = new ChangePwdModel(repositoryProvider.get());
    ChangePwdModelMembersInjector.injectGson(instance, gsonProvider.get());
    ChangePwdModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
