package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.NoSignListModel;
import com.caldemex.merchant.tool.mvp.presenter.NoSignListPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.NoSignListActivity;

import app.mvp.NoSignListModel2;
import app.mvp.NoSignListView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import model.NoSignListModelFactory;
import app.merchant.di.NoSignListPresenter2;
import app.merchant.di.NoSignListViewFactory;
import app.di.presenter.NoSignListPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies NoSignListActivity with its presenter, built from the app-level component and the
 * module given to the builder. One instance keeps at most one model and one presenter.
 */
public final class DaggerNoSignListComponent implements NoSignListActivityInjector {
  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<NoSignListModel> modelProvider;

  private Provider<NoSignListModel2> viewProvider;

  private Provider<NoSignListView> repoProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private CacheProvider cacheProvider;

  private ConfigProvider configProvider;

  private Provider<NoSignListPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from providers assigned above it, so modelProvider must
   * exist before viewProvider and the presenter is built last. Nothing is created here; objects
   * appear on the first get().
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first result, so every get() on this component returns the same model.
    this.modelProvider = DoubleCheck.provider(NoSignListModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    this.viewProvider = DoubleCheck.provider(module.NoSignListModelFactory.create(builder.module, modelProvider));
    this.repoProvider = DoubleCheck.provider(NoSignListViewFactory.create(builder.module));
    // These three are not cached here; each get() calls the app component again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Also cached, so two activities injected through one component get the same presenter.
    this.presenterProvider = DoubleCheck.provider(NoSignListPresenterFactory.create(viewProvider, repoProvider, errorHandlerProvider, applicationProvider, cacheProvider, configProvider));
  }

  /**
   * The first presenterProvider.get() is where the whole chain is built. A null from any app
   * component method fails here.
   */
  private NoSignListActivity injectActivity(NoSignListActivity instance) {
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
   * Turns component.b() into a Provider. A null result throws NullPointerException with this
   * message instead of reaching the graph.
   */
  private static class ConfigProvider implements Provider<n2.d> {
    private final h2.a_2 component;

    ConfigProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public n2.d get() {
      return Preconditions.checkNotNull(component.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<k2.c_2> {
    private final h2.a_2 component;

    CacheProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public k2.c_2 get() {
      return Preconditions.checkNotNull(component.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final h2.a_2 component;

    ErrorHandlerProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final h2.a_2 component;

    ApplicationProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final h2.a_2 component;

    GsonProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements Provider<n2.i_2> {
    private final h2.a_2 component;

    ServiceProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public n2.i_2 get() {
      return Preconditions.checkNotNull(component.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both module and appComponent are required. The setters reject null at once, and build() throws
   * IllegalStateException for a value never set. Setting a value twice keeps the last one.
   */
  public static final class Builder {
    private NoSignListPresenter2 module;

    private h2.a_2 appComponent;

    private Builder() {
    }

    public Builder appComponent(h2.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NoSignListActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(NoSignListPresenter2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoSignListComponent(this);
    }

    public Builder module(NoSignListPresenter2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
