/*
 * Wires up NoSignListActivity's presenter from a NoSignListModule and an AppComponent. The
 * AppComponent's repository manager, Gson and Application feed a cached model. The module plus
 * that model give the NoSignListContract, and the module alone gives the NoSignListView. Both join
 * the error handler, Application, AppManager and ImageLoader adapters in a cached presenter that
 * inject hands out.
 */
package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.NoSignListModel;
import com.caldemex.merchant.tool.mvp.presenter.NoSignListPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.NoSignListActivity;

import app.mvp.NoSignListContract;
import app.mvp.NoSignListView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di.NoSignListModelFactory;
import app.merchant.di.NoSignListModule;
import app.merchant.di.NoSignListViewFactory;
import app.di.presenter.NoSignListPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerNoSignListComponent implements NoSignListActivityInjector {
  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<NoSignListModel> modelProvider;

  private Provider<NoSignListContract> viewProvider;

  private Provider<NoSignListView> repoProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private CacheProvider cacheProvider;

  private ConfigProvider configProvider;

  private Provider<NoSignListPresenter> presenterProvider;

  /**
   * Returns an empty Builder; both noSignListModule and the Builder's own initialize(AppComponent)
   * must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This is not the Builder's initialize: it only wires providers, in dependency order, with the
   * model ahead of the contract provider that takes it and the presenter last.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(NoSignListModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // Spelled out in full because NoSignListModelFactory from app.di is imported; this one, from
    // app.merchant.di, takes the module and the cached model.
    this.viewProvider = DoubleCheck.provider(app.merchant.di.NoSignListModelFactory.create(builder.module, modelProvider));
    // Built from the module alone, without the model provider.
    this.repoProvider = DoubleCheck.provider(NoSignListViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // DoubleCheck makes every NoSignListActivity injected by this instance share one presenter,
    // built on first request.
    this.presenterProvider = DoubleCheck.provider(NoSignListPresenterFactory.create(viewProvider, repoProvider, errorHandlerProvider, applicationProvider, cacheProvider, configProvider));
  }

  private NoSignListActivity injectActivity(NoSignListActivity instance) {
    // Sets only the presenter; this first get() is the earliest point at which the cached chain
    // behind it can be built.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoSignListActivity activity) {
    injectActivity(activity);
  }

  private DaggerNoSignListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Turns component.imageLoader() into a Provider. A null result throws NullPointerException with this
   * message instead of reaching the graph.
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
   * Adapts component.appManager(); each get() asks the component again and rejects null.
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

  /**
   * Passes component.rxErrorHandler() to the presenter factory and asks again on each get().
   */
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
   * Builder methods can be called in any order before build; the module is set through
   * noSignListModule and the AppComponent through initialize, and both reject null at once.
   */
  public static final class Builder {
    private NoSignListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NoSignListActivityInjector build() {
      // The module is checked first, so with both missing the message names NoSignListModule;
      // since setters refuse null, this only fires when noSignListModule was never called.
      if (module == null) {
        throw new IllegalStateException(NoSignListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads both values only while constructing, so later Builder calls leave it
      // unchanged, and another build() yields a separate component with separate caches.
      return new DaggerNoSignListComponent(this);
    }

    public Builder noSignListModule(NoSignListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
