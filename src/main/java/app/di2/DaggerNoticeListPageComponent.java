package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseFragment_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.NoticeListPageModel;
import com.caldemex.merchant.tool.mvp.presenter.NoticeListPagePresenter;
import com.caldemex.merchant.tool.mvp.ui.fragment.NoticeListPageFragment;

import app.mvp.NoticeListView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di.NoticeListPageModelFactory;
import app.di.presenter.NoticeListPagePresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies NoticeListPageFragment with its presenter, using the fragment base injector. The view
 * is given directly to the builder. The model and presenter are made at most once per instance.
 */
public final class DaggerNoticeListPageComponent implements NoticeListPageComponent {
  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<NoticeListPageModel> modelProvider;

  private Provider<NoticeListView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private CacheProvider cacheProvider;

  private ConfigProvider configProvider;

  private Provider<NoticeListPagePresenter> presenterProvider;

  /**
   * Exposes only the NoticeListPageComponent.Builder interface. The implementing class stays
   * private.
   */
  public static NoticeListPageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory reads modelProvider and viewProvider, so both must be assigned first.
   * Construction waits until the first get().
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(NoticeListPageModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // Returns the same view instance on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    // Not cached here; each get() calls the app component again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Cached, so every fragment injected through one component shares one presenter.
    this.presenterProvider = DoubleCheck.provider(NoticeListPagePresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheProvider, configProvider));
  }

  /**
   * The first call builds the model and presenter. Null from any app component method fails at
   * this point.
   */
  private NoticeListPageFragment injectFragment(NoticeListPageFragment instance) {
    MyBaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoticeListPageFragment fragment) {
    injectFragment(fragment);
  }

  private DaggerNoticeListPageComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Provider over component.b() that refuses a null result.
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
   * appComponent and view are both required. Null arguments throw at once; a missing value throws
   * IllegalStateException from build().
   */
  private static final class Builder implements NoticeListPageComponent.Builder {
    private h2.a_2 appComponent;

    private NoticeListView view;

    @Override
    public Builder appComponent(h2.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(NoticeListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NoticeListPageComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(NoticeListView.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListPageComponent(this);
    }
  }
}
