package app.di2;

import android.app.Application;

import app.di.DataHomeTradeDetailModelFactory;
import app.di.presenter.DataHomeTradeDetailPresenterFactory;
import app.merchant.di.DataHomeRepositoryFactory;
import app.merchant.di.DataHomeTradeDetailContractFactory;
import app.merchant.di.DataHomeTradeDetailPresenter2;
import app.mvp.DataHomeTradeDetailContract;
import app.mvp.DataHomeTradeDetailView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.DataHomeTradeDetailModel;
import com.caldemex.merchant.tool.mvp.presenter.DataHomeTradeDetailPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.DataHomeTradeDetailActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires DataHomeTradeDetailActivity's presenter from the app component and a
 * DataHomeTradeDetailPresenter2 module. The same module feeds both the contract provider and the
 * view provider.
 */
public final class DaggerDataHomeTradeDetailComponent implements DataHomeTradeDetailActivityInjector {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private i4.a_2<DataHomeTradeDetailModel> modelProvider;

  private i4.a_2<DataHomeTradeDetailContract> contractProvider;

  private i4.a_2<DataHomeTradeDetailView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageConfigProvider imageConfigProvider;

  private ConfigProvider configProvider;

  private i4.a_2<DataHomeTradeDetailPresenter> presenterProvider;

   private DaggerDataHomeTradeDetailComponent(Builder builder) {
    initialize(builder);
  }

   /**
    * The Builder constructor is private, so this method is the only way to obtain one.
    */
   public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory call takes the fields as they stand, so a provider must be
   * assigned before any factory that consumes it, or null is passed.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        h4.a_2.b(
            DataHomeTradeDetailModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // Takes modelProvider, so this must follow the model assignment.
    this.contractProvider =
        h4.a_2.b(
            DataHomeTradeDetailContractFactory.create(builder.module, modelProvider));
    // Built from the module alone; the model is not involved.
    this.viewProvider =
        h4.a_2.b(
            DataHomeRepositoryFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageConfigProvider = new ImageConfigProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Assigned last, since it consumes the contract, the view and all app-level providers.
    this.presenterProvider =
        h4.a_2.b(
            DataHomeTradeDetailPresenterFactory.create(
                contractProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageConfigProvider,
                configProvider));
  }

  /**
   * presenterProvider.get() runs on every inject call. No presenter is kept on this component.
   */
  private DataHomeTradeDetailActivity injectPresenter(DataHomeTradeDetailActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DataHomeTradeDetailActivity activity) {
    injectPresenter(activity);
  }

   public static final class Builder {

    private DataHomeTradeDetailPresenter2 module;

    private h2.a_2 appComponent;

    private Builder() {}

    /**
     * Here the module is checked before the app component, so with both missing the error names
     * DataHomeTradeDetailPresenter2.
     */
    public DataHomeTradeDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            DataHomeTradeDetailPresenter2.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerDataHomeTradeDetailComponent(this);
    }

    /**
     * A later call replaces the earlier value. build() may run repeatedly, each time producing a
     * new component from the current fields.
     */
    public Builder module(DataHomeTradeDetailPresenter2 module) {
      this.module = h4.d.a(module);
      return this;
    }

    public Builder appComponent(h2.a_2 appComponent) {
      this.appComponent = h4.d.a(appComponent);
      return this;
    }
  }

  /**
   * Stores only the app component, and each get() calls h() anew. The sibling providers below do
   * the same with their own component methods.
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
