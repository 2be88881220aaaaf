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

/**
 * Supplies NoticeListActivity with its presenter, built from the app-level component and the
 * NoticeListModule on the builder. The model and presenter are each made at most once per
 * instance.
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

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: modelProvider feeds the contract factory, and the presenter needs everything
   * above it, so it is assigned last. No object is created until a get().
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches this, so there is one model per component.
    this.modelProvider = DoubleCheck.provider(NoticeListModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    this.viewProvider = DoubleCheck.provider(NoticeListContractFactory.create(builder.module, modelProvider));
    this.repoProvider = DoubleCheck.provider(NoticeListRepositoryFactory.create(builder.module));
    // Uncached: each get() reads the app component anew.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Cached, so repeated inject() calls on this component reuse one presenter.
    this.presenterProvider = DoubleCheck.provider(NoticeListPresenterFactory.create(viewProvider, repoProvider, errorHandlerProvider, applicationProvider, cacheProvider, configProvider));
  }

  /**
   * The first presenterProvider.get() triggers construction of the whole chain. A null from any
   * app component method surfaces here.
   */
  private NoticeListActivity injectActivity(NoticeListActivity instance) {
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
   * Adapts component.b(); a null return throws NullPointerException instead of passing null on.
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
   * module and appComponent are both mandatory. Null arguments are rejected in the setters, and
   * unset values are rejected in build() with IllegalStateException.
   */
  public static final class Builder {
    private NoticeListModule module;

    private h2.a_2 appComponent;

    private Builder() {
    }

    public Builder module(NoticeListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public NoticeListComponent build() {
      if (module == null) {
        throw new IllegalStateException(NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListComponent(this);
    }

    public Builder appComponent(h2.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
