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

/**
 * Wires UpdateActivity's presenter from the app component and the RefreshView given to the
 * builder. Both are required by build().
 */
public final class DaggerUpdateComponent implements UpdateActivityInjector {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

   private i4.a_2<UpdateModel> modelProvider;

   private i4.a_2<RefreshView> module;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageConfigProvider imageConfigProvider;

  private ConfigProvider configProvider;

   private i4.a_2<UpdatePresenter> presenterProvider;

   private DaggerUpdateComponent(Builder builder) {

    initialize(builder);
  }

   /**
    * Exposes only UpdateActivityInjector.Builder to callers; the concrete Builder stays private.
    */
   public static UpdateActivityInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Silences the unchecked warning raised by the raw cast of modelProvider below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must precede the model factory call, which captures these fields' current values. Reordering
    // would hand it null.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.modelProvider = h4.a_2.b(UpdateModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    this.module = h4.c_2.a(builder.module);

    // Assigned before presenterProvider, which reads them at creation time.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageConfigProvider = new ImageConfigProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);

    // Last step, because it depends on every provider assigned above.
    this.presenterProvider = h4.a_2.b(UpdatePresenterFactory.create(
        (i4.a_2) modelProvider,
        module,
        rxErrorHandlerProvider,
        applicationProvider,
        imageConfigProvider,
        configProvider));
  }

  /**
   * Each inject asks presenterProvider for a presenter; this component does not keep one.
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
    * h2.a_2.
    */
   private static final class Builder implements UpdateActivityInjector.Builder {
    private RefreshView module;

    private h2.a_2 appComponent;

    @Override
    public UpdateActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(RefreshView.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdateComponent(this);
    }

    @Override
    public Builder appComponent(h2.a_2 appComponent) {
      // Overwrites any earlier value; every build() call creates a separate component from the
      // fields set at that moment.
      this.appComponent = h4.d.a(appComponent);
      return this;
    }

    @Override
    public Builder module(RefreshView module) {
      this.module = h4.d.a(module);
      return this;
    }
  }

  /**
   * Keeps only the app component and calls e() on each get(). The other providers below work the
   * same way with their own methods.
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
