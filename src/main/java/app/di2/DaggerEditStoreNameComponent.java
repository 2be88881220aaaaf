package app.di2;

import android.app.Application;

import app.di.EditStoreNameModelFactory;
import app.di.presenter.EditStoreNamePresenterFactory;
import app.merchant.di.EditStoreNameModel2Factory;
import app.merchant.di.EditStoreNamePresenter2;
import app.merchant.di.EditStoreNameRepositoryFactory;
import app.mvp.EditStoreNameModel2;
import app.mvp.EditStoreNameRepository;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.EditStoreNameModel;
import com.caldemex.merchant.tool.mvp.presenter.EditStoreNamePresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.EditStoreNameActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires EditStoreNameActivity's presenter from the app component and an EditStoreNamePresenter2
 * module. That one module backs both the contract provider and the view provider.
 */
public final class DaggerEditStoreNameComponent implements EditStoreNameActivityInjector {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private i4.a_2<EditStoreNameModel> modelProvider;

  private i4.a_2<EditStoreNameModel2> contractProvider;

  private i4.a_2<EditStoreNameRepository> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageConfigProvider imageConfigProvider;

  private ConfigProvider configProvider;

  private i4.a_2<EditStoreNamePresenter> presenterProvider;

   private DaggerEditStoreNameComponent(Builder builder) {
    initialize(builder);
  }

   /**
    * The Builder constructor is private, so this is the sole way to get one.
    */
   public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the fields as they are when called. A provider must therefore be
   * assigned before anything that consumes it, otherwise null is passed in.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        h4.a_2.b(
            EditStoreNameModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // Needs modelProvider, so it has to come after the model assignment.
    this.contractProvider =
        h4.a_2.b(
            EditStoreNameModel2Factory.create(builder.module, modelProvider));
    // Depends on the module only.
    this.viewProvider =
        h4.a_2.b(
            EditStoreNameRepositoryFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageConfigProvider = new ImageConfigProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Comes last because it takes the contract, the view and the app-level providers.
    this.presenterProvider =
        h4.a_2.b(
            EditStoreNamePresenterFactory.create(
                contractProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageConfigProvider,
                configProvider));
  }

  /**
   * presenterProvider.get() is called on every inject, and nothing is cached on this component.
   */
  private EditStoreNameActivity injectPresenter(EditStoreNameActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(EditStoreNameActivity activity) {
    injectPresenter(activity);
  }

   public static final class Builder {

    private EditStoreNamePresenter2 module;

    private h2.a_2 appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so with both unset the error names
     * EditStoreNamePresenter2.
     */
    public EditStoreNameActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            EditStoreNamePresenter2.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditStoreNameComponent(this);
    }

    /**
     * A repeated call replaces the earlier value. build() can run more than once, each time making
     * a new component from the current fields.
     */
    public Builder module(EditStoreNamePresenter2 module) {
      this.module = h4.d.a(module);
      return this;
    }

    public Builder appComponent(h2.a_2 appComponent) {
      this.appComponent = h4.d.a(appComponent);
      return this;
    }
  }

  /**
   * Stores only the app component, and every get() calls h() again. The providers below repeat
   * this pattern with their own component methods.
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
