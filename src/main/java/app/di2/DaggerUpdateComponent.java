/*
 * Gives UpdateActivity its presenter from an AppComponent and a RefreshView instance collected by
 * a private Builder obtained through newBuilder(). initialize turns app component methods into
 * providers and caches a model built from three of them. It wraps the supplied view in
 * InstanceFactory and feeds model, view and four app component providers to the presenter factory.
 * The model reaches the presenter directly, with no contract in between. DoubleCheck makes model
 * and presenter single instances per component.
 */
package app.di2;

import android.app.Application;

import app.di.UpdateModelFactory;
import app.di.presenter.UpdatePresenterFactory;
import app.mvp.RefreshView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.UpdateModel;
import com.caldemex.merchant.tool.mvp.presenter.UpdatePresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.UpdateActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerUpdateComponent implements UpdateActivityInjector {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

   /**
    * Cached model from the repository manager, Gson and Application providers; it is the
    * presenter's first argument.
    */
   private Provider<UpdateModel> modelProvider;

   /**
    * Always returns the RefreshView object that was passed to the builder.
    */
   private Provider<RefreshView> module;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageConfigProvider imageConfigProvider;

  private ConfigProvider configProvider;

   /**
    * Built on the first inject, then reused for every later inject through this component.
    */
   private Provider<UpdatePresenter> presenterProvider;

   /**
    * Reached only through build, after both builder fields have been checked.
    */
   private DaggerUpdateComponent(Builder builder) {

    initialize(builder);
  }

   /**
    * Returns the interface type since Builder is private; set appComponent and module before
    * build.
    */
   public static UpdateActivityInjector.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Needed for the raw Provider cast of modelProvider in the presenter wiring.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Must precede the presenter wiring, which captures modelProvider's current value.
    this.modelProvider = DoubleCheck.provider(UpdateModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // Left without DoubleCheck because the wrapped instance never changes.
    this.module = InstanceFactory.create(builder.module);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageConfigProvider = new ImageConfigProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);

    // Order is model, view, error handler, Application, AppManager via imageConfigProvider, then
    // ImageLoader via configProvider.
    this.presenterProvider = DoubleCheck.provider(UpdatePresenterFactory.create(
        (Provider) modelProvider,
        module,
        rxErrorHandlerProvider,
        applicationProvider,
        imageConfigProvider,
        configProvider));
  }

  /**
   * The first get creates and caches the presenter, then
   * MyBaseActivity_MembersInjector.injectMPresenter receives it with this activity.
   */
  private UpdateActivity injectPresenter(UpdateActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(UpdateActivity activity) {
    injectPresenter(activity);
  }

   /**
    * The app component is checked first, so when both inputs are missing the error mentions
    * AppComponent.
    */
   private static final class Builder implements UpdateActivityInjector.Builder {
    private RefreshView module;

    private AppComponent appComponent;

    /**
     * Repeated builds give separate components and presenters that all share the one view held
     * here.
     */
    @Override
    public UpdateActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(RefreshView.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdateComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(RefreshView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Reads component.gson() on each get without caching and throws NullPointerException with the
   * shown message on null; the adapters below do the same.
   */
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

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The model factory and the presenter factory share this one adapter.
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

  /**
   * Hands component.imageLoader() to the presenter's last parameter.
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
   * Hands component.appManager() to the presenter's fifth parameter.
   */
  private static class ImageConfigProvider implements Provider<AppManager> {
    private final AppComponent component;

    ImageConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
