/*
 * Gives SplashActivity its presenter, built from an AppComponent and an UpdateCheckView instance
 * passed to a private Builder reached through builder(). initialize adapts app component methods
 * into providers and memoizes a model made from three of them. It wraps the supplied view in
 * InstanceFactory and passes model, view and four app component providers to the presenter
 * factory. No contract sits between model and presenter here. The presenter is memoized with
 * DoubleCheck, so each component instance creates it once.
 */
package app.di2;

import android.app.Application;

import app.di.SplashModelFactory;
import app.di.presenter.SplashPresenterFactory;
import app.mvp.UpdateCheckView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.SplashModel;
import com.caldemex.merchant.tool.mvp.presenter.SplashPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.SplashActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerSplashComponent implements SplashActivityInjector {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

   /**
    * Memoized model from the repository manager, Gson and Application providers; it is passed to
    * the presenter directly.
    */
   private Provider<SplashModel> modelProvider;

   /**
    * Returns the exact UpdateCheckView given to the builder on every get.
    */
   private Provider<UpdateCheckView> module;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageConfigProvider imageConfigProvider;

  private ConfigProvider configProvider;

   /**
    * Created on the first inject and shared by every later inject on this component.
    */
   private Provider<SplashPresenter> presenterProvider;

   /**
    * Only build calls this, once appComponent and module are both known to be set.
    */
   private DaggerSplashComponent(Builder builder) {

    initialize(builder);
  }

   /**
    * Declared to return the interface type because Builder is private; callers set appComponent
    * and module, then call build.
    */
   public static SplashActivityInjector.Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw Provider cast applied to modelProvider in the presenter wiring.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.modelProvider = DoubleCheck.provider(SplashModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // No DoubleCheck is used here because the instance is already fixed, so each get returns the
    // same object anyway.
    this.module = InstanceFactory.create(builder.module);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageConfigProvider = new ImageConfigProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);

    // Order is model, view, error handler, Application, AppManager via imageConfigProvider, then
    // ImageLoader via configProvider.
    this.presenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(
        (Provider) modelProvider,
        module,
        rxErrorHandlerProvider,
        applicationProvider,
        imageConfigProvider,
        configProvider));
  }

  /**
   * The first get creates and caches the presenter, which is then handed to
   * MyBaseActivity_MembersInjector.injectMPresenter for this activity.
   */
  private SplashActivity injectPresenter(SplashActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SplashActivity activity) {
    injectPresenter(activity);
  }

   /**
    * The app component is checked before the module, so if neither is set the error names AppComponent.
    */
   private static final class Builder implements SplashActivityInjector.Builder {
    private UpdateCheckView module;

    private AppComponent appComponent;

    /**
     * Each build creates a fresh component with its own presenter, while reusing the same view
     * instance held here.
     */
    @Override
    public SplashActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(UpdateCheckView.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(UpdateCheckView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Calls component.gson() on every get, uncached, and throws NullPointerException with the given
   * message on null; the other adapters follow suit.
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
   * A single adapter shared by the model factory and the presenter factory.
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
   * Supplies component.imageLoader() to the presenter's last parameter.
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
   * Supplies component.appManager() to the presenter's fifth parameter.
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
