package app.di2;

import android.app.Application;

import app.merchant.di.WorkAreaModelFactory;
import app.di.presenter.WorkAreaPresenterFactory;
import app.merchant.di.WorkAreaPresenter2;
import app.merchant.di.WorkAreaViewFactory;
import app.mvp.WorkAreaModel2;
import app.mvp.WorkAreaView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.WorkAreaModel;
import com.caldemex.merchant.tool.mvp.presenter.WorkAreaPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.WorkAreaActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires WorkAreaActivity's presenter from the app component and a WorkAreaPresenter2 module. The
 * module feeds both the field named module and the view provider.
 */
public final class DaggerWorkAreaComponent implements WorkAreaActivityInjector {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private i4.a_2<WorkAreaModel> modelProvider;

  private i4.a_2<WorkAreaModel2> module;

  private i4.a_2<WorkAreaView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageConfigProvider imageConfigProvider;

  private ConfigProvider configProvider;

  private i4.a_2<WorkAreaPresenter> presenterProvider;

   private DaggerWorkAreaComponent(Builder builder) {
    initialize(builder);
  }

   /**
    * The Builder constructor is private, so instances come only from here.
    */
   public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories take fields by their current value, so every provider must be assigned before any
   * factory that uses it.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        h4.a_2.b(WorkAreaModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // Despite its name, this field holds the WorkAreaModel2 provider. It is built from the
    // builder's module and modelProvider, so it must follow the model assignment, and it is the
    // presenter's first argument.
    this.module = h4.a_2.b(app.merchant.di.WorkAreaModelFactory.create(builder.module, modelProvider));
    // Uses the same builder module as the line above.
    this.viewProvider =
        h4.a_2.b(
            WorkAreaViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageConfigProvider = new ImageConfigProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Assigned last, since it consumes everything built above.
    this.presenterProvider =
        h4.a_2.b(
            WorkAreaPresenterFactory.create(
                module,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageConfigProvider,
                configProvider));
  }

  /**
   * presenterProvider.get() runs on each inject, and this component keeps no presenter.
   */
  private WorkAreaActivity injectPresenter(WorkAreaActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WorkAreaActivity activity) {
    injectPresenter(activity);
  }

   public static final class Builder {

    private WorkAreaPresenter2 module;

    private h2.a_2 appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the error names WorkAreaPresenter2.
     */
    public WorkAreaActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            WorkAreaPresenter2.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkAreaComponent(this);
    }

    /**
     * Replaces any earlier value. Each build() call makes a new component from whatever fields are
     * set then.
     */
    public Builder module(WorkAreaPresenter2 module) {
      this.module = h4.d.a(module);
      return this;
    }

    public Builder appComponent(h2.a_2 appComponent) {
      this.appComponent = h4.d.a(appComponent);
      return this;
    }
  }

  /**
   * Holds only the app component and calls h() on every get(). The providers below follow the same
   * pattern with their own component methods.
   */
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
}
