package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.BankNameListModel;
import com.caldemex.merchant.tool.mvp.model.BankNameListModelMembersInjector;

/**
 * Builds BankNameListModel from the three stored arguments and holds no other state.
 */
public final class BankNameListModelFactory implements h4.b_2<BankNameListModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public BankNameListModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new BankNameListModel on every call, and nothing is reused.
   */
  @Override
  public BankNameListModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static BankNameListModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new BankNameListModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static BankNameListModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The repository is passed to the constructor. Gson and application are set only after it
    // returns, so code run during construction cannot rely on them.
    BankNameListModel instance = new BankNameListModel(repositoryProvider.get());
    BankNameListModelMembersInjector.injectGson(instance, gsonProvider.get());
    BankNameListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
