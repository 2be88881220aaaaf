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

/**
 * Wires SplashActivity's presenter from two inputs: the app component and the UpdateCheckView
 * given to the builder. build() refuses to create it unless both are set.
 */
public final class DaggerSplashComponent implements SplashActivityInjector {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

   private i4.a_2<SplashModel> modelProvider;

   private i4.a_2<UpdateCheckView> module;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageConfigProvider imageConfigProvider;

  private ConfigProvider configProvider;

   private i4.a_2<SplashPresenter> presenterProvider;

   private DaggerSplashComponent(Builder builder) {

    initialize(builder);
  }

   /**
    * Returns the interface type, so callers can only use the setters and build() that
    * SplashActivityInjector.Builder declares.
    */
   public static SplashActivityInjector.Builder builder() {
    return new Builder();
  }

  /**
   * The annotation covers the raw cast of modelProvider that is passed to the presenter factory
   * below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These three must be assigned before the model factory call, which receives their current
    // values. Moving them later would pass null.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.modelProvider = h4.a_2.b(SplashModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    this.module = h4.c_2.a(builder.module);

    // These must be set before presenterProvider for the same reason: the presenter factory takes
    // these fields as they stand at that call.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageConfigProvider = new ImageConfigProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);

    // Built last because it consumes every provider above.
    this.presenterProvider = h4.a_2.b(SplashPresenterFactory.create(
        (i4.a_2) modelProvider,
        module,
        rxErrorHandlerProvider,
        applicationProvider,
        imageConfigProvider,
        configProvider));
  }

  /**
   * presenterProvider.get() runs on each call, so a second injection asks for a presenter again.
   * This component never holds one itself.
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
    * The app component is checked before the module, so if neither is set the error names h2.a_2.
    */
   private static final class Builder implements SplashActivityInjector.Builder {
    private UpdateCheckView module;

    private h2.a_2 appComponent;

    @Override
    public SplashActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(UpdateCheckView.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    @Override
    public Builder appComponent(h2.a_2 appComponent) {
      // A later call overwrites the earlier value. build() reads whatever is set when it runs, and
      // each build() call yields a new component.
      this.appComponent = h4.d.a(appComponent);
      return this;
    }

    @Override
    public Builder module(UpdateCheckView module) {
      this.module = h4.d.a(module);
      return this;
    }
  }

  /**
   * Stores only the app component, and every get() calls e() on it again. The providers below
   * follow the same pattern, each with its own component method.
   */
  private static class GsonProvider implements i4.a_2<Gson> {
    private final h2.a_2 component;

    GsonProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return h4.d.b(component.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements i4.a_2<n2.i_2> {
    private final h2.a_2 component;

    AppManagerProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public n2.i_2 get() {
      return h4.d.b(component.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements i4.a_2<Application> {
    private final h2.a_2 component;

    ApplicationProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return h4.d.b(component.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements i4.a_2<n2.d> {
    private final h2.a_2 component;

    ConfigProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public n2.d get() {
      return h4.d.b(component.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageConfigProvider implements i4.a_2<k2.c_2> {
    private final h2.a_2 component;

    ImageConfigProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public k2.c_2 get() {
      return h4.d.b(component.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements i4.a_2<RxErrorHandler> {
    private final h2.a_2 component;

    RxErrorHandlerProvider(h2.a_2 component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return h4.d.b(component.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
