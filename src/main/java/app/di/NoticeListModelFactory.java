package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.NoticeListModel;
import com.caldemex.merchant.tool.mvp.model.NoticeListModelMembersInjector;

/**
 * Builds NoticeListModel from the three stored arguments and keeps no other state.
 */
public final class NoticeListModelFactory implements h4.b_2<NoticeListModel> {
  private final i4.a_2<n2.i_2> repositoryProvider;
  private final i4.a_2<Gson> gsonProvider;
  private final i4.a_2<Application> applicationProvider;

  public NoticeListModelFactory(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new NoticeListModel on every call, and no instance is shared.
   */
  @Override
  public NoticeListModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NoticeListModelFactory create(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    return new NoticeListModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NoticeListModel newInstance(i4.a_2<n2.i_2> repositoryProvider,
      i4.a_2<Gson> gsonProvider,
      i4.a_2<Application> applicationProvider) {
    // The repository goes in through the constructor. Gson and application are assigned
    // afterwards, so they are not yet set while it runs.
    NoticeListModel instance = new NoticeListModel(repositoryProvider.get());
    NoticeListModelMembersInjector.injectGson(instance, gsonProvider.get());
    NoticeListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
