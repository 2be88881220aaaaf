/*
 * Wires up AddAndChangeBankActivity's presenter. The Builder takes an AddAndChangeBankModule and
 * an AppComponent. initialize turns the AppComponent's repository manager, Gson and Application
 * into a cached model. It feeds the module and that model to one factory for the CreditModel, and
 * the module alone to another for the LoadingView. It then builds a cached presenter from those
 * plus the error handler, AppManager, Application and ImageLoader adapters. DoubleCheck puts off
 * each cached object until it is first requested, which happens through inject.
 */
package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.AddAndChangeBankModel;
import com.caldemex.merchant.tool.mvp.presenter.AddAndChangeBankPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.AddAndChangeBankActivity;

import app.mvp.CreditModel;
import app.mvp.LoadingView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di.AddAndChangeBankModelFactory;
import app.merchant.di.AddAndChangeBankModule;
import app.merchant.di.AddAndChangeBankViewFactory;
import app.di.presenter.AddAndChangeBankPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerAddAndChangeBankComponent implements AddAndChangeBankActivityInjector {
  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AddAndChangeBankModel> modelProvider;

  private Provider<CreditModel> viewProvider;

  private Provider<LoadingView> repoProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private CacheProvider cacheProvider;

  private ConfigProvider configProvider;

  private Provider<AddAndChangeBankPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider must exist before it is passed on: applicationProvider
   * before the model and presenter, modelProvider before viewProvider, and the presenter last.
   * Only providers are made here, not the model or presenter.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first model it gets and returns that same one on later calls, so
    // everything fed by modelProvider in this component shares it.
    this.modelProvider = DoubleCheck.provider(AddAndChangeBankModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // Written out in full because the AddAndChangeBankModelFactory from app.di is already
    // imported; this one, from app.merchant.di, takes the module and the cached model.
    this.viewProvider = DoubleCheck.provider(app.merchant.di.AddAndChangeBankModelFactory.create(builder.module, modelProvider));
    this.repoProvider = DoubleCheck.provider(AddAndChangeBankViewFactory.create(builder.module));
    // These three adapters are not wrapped in DoubleCheck, so each get() asks the AppComponent
    // again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // With DoubleCheck on the presenter, inject gives the same presenter to every activity passed
    // to this component instance.
    this.presenterProvider = DoubleCheck.provider(AddAndChangeBankPresenterFactory.create(viewProvider, repoProvider, errorHandlerProvider, applicationProvider, cacheProvider, configProvider));
  }

  private AddAndChangeBankActivity injectActivity(AddAndChangeBankActivity instance) {
    // The first get() here is where the cached chain behind the presenter can be built, so a null
    // from an AppComponent method may surface during this call as a NullPointerException.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AddAndChangeBankActivity activity) {
    injectActivity(activity);
  }

  private DaggerAddAndChangeBankComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Wraps component.imageLoader() as a Provider and rejects a null result.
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
   * Adapts component.appManager() with the same null check as ConfigProvider and no caching.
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
   * Shared by the model and presenter factories; each get() asks component.application() again.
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
   * Both setters throw NullPointerException on null, so build's IllegalStateException only means a
   * setter was never called; calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private AddAndChangeBankModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addAndChangeBankModule(AddAndChangeBankModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddAndChangeBankActivityInjector build() {
      // Checked before appComponent, so when both are missing the message names
      // AddAndChangeBankModule.
      if (module == null) {
        throw new IllegalStateException(AddAndChangeBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads module and appComponent only while constructing, so later setter calls
      // on this Builder leave it unchanged, and each further build() makes a new component with
      // its own caches.
      return new DaggerAddAndChangeBankComponent(this);
    }
  }
}
