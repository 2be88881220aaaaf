/*
 * Wires up BankNameListActivity's presenter from an AppComponent and a MerchantBranchView handed
 * to the builder. The AppComponent's repository manager, Gson and Application feed a cached model.
 * The presenter is made from that model, the given view, and the error handler, Application,
 * AppManager and ImageLoader adapters. No module is involved: the view is the caller's own object
 * rather than one produced by a factory.
 */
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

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
   * Callers see only the BankNameListActivityComponentBuilder interface; the concrete Builder is
   * private to this class.
   */
  public static BankNameListActivityInjector.BankNameListActivityComponentBuilder builder() {
    return new Builder();
  }

  /**
   * applicationProvider and modelProvider must be set before the presenter line, which takes both;
   * the order among the AppComponent adapters themselves does not matter.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(BankNameListModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns this exact view on every get(); build has already made sure it is
    // not null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // modelProvider is passed as a raw Provider, so its element type is not checked against the
    // factory parameter at compile time. DoubleCheck then keeps one presenter for this component.
    this.presenterProvider = DoubleCheck.provider(BankNameListPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheProvider, configProvider));
  }

  private BankNameListActivity injectActivity(BankNameListActivity instance) {
    // Every activity injected through this component gets the same cached presenter, built on the
    // first call.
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
   * Wraps component.imageLoader() and turns a null result into NullPointerException.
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
   * Adapts component.appManager() with the same null check as ConfigProvider; nothing is cached,
   * so each get() asks again.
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
   * One ApplicationProvider serves both the model factory and the presenter factory.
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
   * Setters throw NullPointerException on null, so build's IllegalStateException means a setter
   * was never called; a second call to a setter overwrites the first.
   */
  private static final class Builder implements BankNameListActivityInjector.BankNameListActivityComponentBuilder {
    private AppComponent appComponent;

    private MerchantBranchView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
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
      // appComponent is checked first, so with nothing set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MerchantBranchView.class.getCanonicalName() + " must be set");
      }
      // Builder fields are read only during construction, so later setter calls leave this
      // component unchanged.
      return new DaggerBankNameListComponent(this);
    }
  }
}
