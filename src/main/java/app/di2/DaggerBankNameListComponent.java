package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.BankNameListModel;
import com.caldemex.merchant.tool.mvp.presenter.BankNameListPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.BankNameListActivity;

import app.mvp.MerchantBranchView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di.BankNameListModelFactory;
import app.di.presenter.BankNameListPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies BankNameListActivity with its presenter. The view is passed directly to the builder
 * instead of coming from a module. The model and presenter are created at most once per instance.
 */
public final class DaggerBankNameListComponent implements BankNameListActivityInjector {
  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<BankNameListModel> modelProvider;

  private Provider<MerchantBranchView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private CacheProvider cacheProvider;

  private ConfigProvider configProvider;

  private Provider<BankNameListPresenter> presenterProvider;

  /**
   * Returns the interface type, so callers never see the private Builder class.
   */
  public static BankNameListActivityInjector.BankNameListActivityComponentBuilder builder() {
    return new Builder();
  }

  /**
   * modelProvider and viewProvider must be assigned before the presenter factory that reads them.
   * Nothing is constructed until the first get().
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(BankNameListModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // Always hands back the exact view given to the builder. build() has already rejected null.
    this.viewProvider = InstanceFactory.create(builder.view);
    // Uncached; each get() calls the app component.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // DoubleCheck makes the presenter a single instance for this component.
    this.presenterProvider = DoubleCheck.provider(BankNameListPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheProvider, configProvider));
  }

  /**
   * The presenter and model are created on the first call; a null from the app component fails
   * here.
   */
  private BankNameListActivity injectActivity(BankNameListActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BankNameListActivity activity) {
    injectActivity(activity);
  }

  private DaggerBankNameListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Wraps component.b() and turns a null result into NullPointerException.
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
   * Requires both appComponent and view. Setters throw on null, and build() throws
   * IllegalStateException for either one left unset.
   */
  private static final class Builder implements BankNameListActivityInjector.BankNameListActivityComponentBuilder {
    private h2.a_2 appComponent;

    private MerchantBranchView view;

    @Override
    public Builder appComponent(h2.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MerchantBranchView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BankNameListActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MerchantBranchView.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankNameListComponent(this);
    }
  }
}
