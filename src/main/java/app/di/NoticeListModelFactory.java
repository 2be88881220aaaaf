/*
 * Provides NoticeListModel objects for dependency injection. The factory stores repository, Gson
 * and Application providers, and get() forwards them to the static newInstance. newInstance
 * constructs the model from the repository manager, then fills the other two fields through the
 * members injector. create() is a static alternative to the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.NoticeListModel;
import com.caldemex.merchant.tool.mvp.model.NoticeListModelMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class NoticeListModelFactory implements Factory<NoticeListModel> {
  private final Provider<IRepositoryManager> repositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public NoticeListModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeListModel get() {
    // Each call constructs another NoticeListModel rather than returning a shared one.
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NoticeListModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NoticeListModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NoticeListModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Gson and Application are injected after this line, so the NoticeListModel constructor cannot
    // use them.
    NoticeListModel instance = new NoticeListModel(repositoryProvider.get());
    NoticeListModelMembersInjector.injectGson(instance, gsonProvider.get());
    NoticeListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
