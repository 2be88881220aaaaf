/*
 * Wires up NoticeListActivity's presenter from a NoticeListModule and an AppComponent. The
 * AppComponent's repository manager, Gson and Application feed a cached model.
 * NoticeListContractFactory gets the BankCardModel from the module and that model, and
 * NoticeListRepositoryFactory gets the NoticeView from the module alone. A cached presenter
 * combines both with the error handler, Application, AppManager and ImageLoader adapters.
 */
package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.NoticeListModel;
import com.caldemex.merchant.tool.mvp.presenter.NoticeListPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.NoticeListActivity;

import app.mvp.BankCardModel;
import app.mvp.NoticeView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di.NoticeListModelFactory;
import app.merchant.di.NoticeListContractFactory;
import app.merchant.di.NoticeListModule;
import app.merchant.di.NoticeListRepositoryFactory;
import app.di.presenter.NoticeListPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Each instance keeps its own DoubleCheck caches, so separate builds do not reuse one another's
 * cached providers.
 */
public final class DaggerNoticeListComponent implements NoticeListComponent {
  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<NoticeListModel> modelProvider;

  private Provider<BankCardModel> viewProvider;

  private Provider<NoticeView> repoProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private CacheProvider cacheProvider;

  private ConfigProvider configProvider;

  private Provider<NoticeListPresenter> presenterProvider;

  /**
   * noticeListModule and initialize(AppComponent) must both be called on the returned Builder
   * before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are set up in dependency order: applicationProvider before the model, the model
   * before the contract provider that takes it, and the presenter last, since it takes six of
   * them. Nothing beyond the providers is created yet.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(NoticeListModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // Cached, so the presenter gets one BankCardModel per component; it is built from the module
    // and the cached model.
    this.viewProvider = DoubleCheck.provider(NoticeListContractFactory.create(builder.module, modelProvider));
    // Depends only on the module, not on the model.
    this.repoProvider = DoubleCheck.provider(NoticeListRepositoryFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // One presenter per component, reused for every NoticeListActivity injected here.
    this.presenterProvider = DoubleCheck.provider(NoticeListPresenterFactory.create(viewProvider, repoProvider, errorHandlerProvider, applicationProvider, cacheProvider, configProvider));
  }

  private NoticeListActivity injectActivity(NoticeListActivity instance) {
    // The first call is where the cached chain behind the presenter can be built, so a null from
    // an AppComponent method may surface here as a NullPointerException.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoticeListActivity activity) {
    injectActivity(activity);
  }

  private DaggerNoticeListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Adapts component.imageLoader(); a null return throws NullPointerException instead of passing null on.
   */
  private static class ConfigProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts component.appManager() for the presenter; it is uncached, so each get() asks the
   * component again and rejects null.
   */
  private static class CacheProvider implements Provider<AppManager> {
    private final AppComponent component;

    CacheProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the model factory; component.repositoryManager() is asked again each time.
   */
  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters refuse null at once, so the IllegalStateExceptions in build only mean a setter
   * was never called; the AppComponent setter is the method named initialize.
   */
  public static final class Builder {
    private NoticeListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder noticeListModule(NoticeListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public NoticeListComponent build() {
      // Checked before appComponent, so if both are missing only the module is reported.
      if (module == null) {
        throw new IllegalStateException(NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Later setter calls on this Builder leave the built component unchanged, because it reads
      // module and appComponent only during construction.
      return new DaggerNoticeListComponent(this);
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
