/*
 * Wires up NoticeListPageFragment's presenter from an AppComponent and a NoticeListView given to
 * the builder. The AppComponent's repository manager, Gson and Application feed a cached model. A
 * cached presenter is built from that model, the given view, and the error handler, Application,
 * AppManager and ImageLoader adapters. The fragment receives it through
 * MyBaseFragment_MembersInjector rather than the activity injector.
 */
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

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
   * Returns the NoticeListPageComponent.Builder interface; the implementing class is private here.
   */
  public static NoticeListPageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * applicationProvider and modelProvider must exist before the presenter line that takes them;
   * the view needs no setup beyond wrapping.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(NoticeListPageModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns this exact view object on every get(); build has already rejected a
    // missing view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // The raw Provider cast means modelProvider's element type is not checked against this factory
    // parameter at compile time. DoubleCheck keeps one presenter for the component.
    this.presenterProvider = DoubleCheck.provider(NoticeListPagePresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheProvider, configProvider));
  }

  private NoticeListPageFragment injectFragment(NoticeListPageFragment instance) {
    // Every fragment injected through one component instance gets the same presenter, and that
    // presenter holds the view given to the builder, not the fragment passed in here.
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
   * Provider over component.imageLoader() that refuses a null result.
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
   * Adapts component.appManager(); it is uncached, so each get() asks again, and null is refused.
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
   * Passes component.rxErrorHandler() to the presenter factory and asks again each time.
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

  /**
   * One instance serves both the model factory and the presenter factory.
   */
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
   * Feeds only the model factory and asks component.repositoryManager() again on each get().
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
   * Both setters throw NullPointerException on null, so build's IllegalStateException only signals
   * a setter never called; calling a setter twice keeps the later value.
   */
  private static final class Builder implements NoticeListPageComponent.Builder {
    private AppComponent appComponent;

    private NoticeListView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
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
      // appComponent is checked before view, so with neither set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(NoticeListView.class.getCanonicalName() + " must be set");
      }
      // The component reads what it needs only while constructing, so later Builder calls don't
      // affect it.
      return new DaggerNoticeListPageComponent(this);
    }
  }
}
