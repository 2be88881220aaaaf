/*
 * Assembles the object graph that gives a MachineScanCodeActivity its MachineScanCodePresenter.
 * The builder takes an AppComponent through appComponent() and a MachineScanCodeModule through
 * machineScanCodeModule(); build() refuses to proceed unless both are present. Six thin wrappers
 * expose AppComponent services as providers, each queried only when asked. From them at most one
 * MachineScanCodeModel is made, and the module turns it into a TransferModel; the module
 * separately supplies an ErrorView. The presenter is built from those plus the error handler,
 * Application, AppManager and ImageLoader, and everything past the wrappers is memoized, so
 * repeated inject() calls hand out one presenter.
 */
package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.MachineScanCodeModel;
import com.caldemex.merchant.tool.mvp.presenter.MachineScanCodePresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.MachineScanCodeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.mvp.ErrorView;
import app.mvp.TransferModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.merchant.di.MachineScanCodeModule;
import app.merchant.di.MachineScanCodeModuleModelFactory;
import app.merchant.di.MachineScanCodeRepositoryFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.MachineScanCodeModelFactory;
import app.di.presenter.MachineScanCodePresenterFactory;

public final class MachineScanCodeComponent implements MachineScanCodeActivityInjector {
  private SessionProvider sessionProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private Provider<MachineScanCodeModel> machineScanCodeModelProvider;
  /**
   * Memoized TransferModel the module produces from the shared model; it is the presenter's first
   * argument.
   */
  private Provider<TransferModel> machineScanCodeDependency;
  /**
   * Memoized ErrorView produced from the module alone and passed to the presenter second.
   */
  private Provider<ErrorView> modelDependency;
  private ErrorHandlerProvider errorHandlerProvider;
  private CacheProvider cacheProvider;
  private ConfigProvider configProvider;
  private Provider<MachineScanCodePresenter> machineScanCodePresenterProvider;

  /**
   * Both setters reject null eagerly with NullPointerException; build() then verifies that neither
   * input was skipped.
   */
  public static final class MachineScanCodeComponentBuilder {
    private AppComponent component;
    private MachineScanCodeModule module;

    private MachineScanCodeComponentBuilder() {
    }

    /**
     * Stores the AppComponent and nothing more; no wrapper exists yet at this point.
     */
    public MachineScanCodeComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If both inputs are missing, the reported one is MachineScanCodeModule, because the module
     * test comes first. With only the module supplied, the AppComponent message appears instead.
     */
    public MachineScanCodeActivityInjector build() {
      if (this.module == null) {
        throw new IllegalStateException(MachineScanCodeModule.class.getCanonicalName() + " must be set");
      } else if (this.component != null) {
        return new MachineScanCodeComponent(this);
      } else {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
    }

    public MachineScanCodeComponentBuilder machineScanCodeModule(MachineScanCodeModule machineScanCodeModule) {
      this.module = Preconditions.checkNotNull(machineScanCodeModule);
      return this;
    }
  }

  /**
   * Does not cache: each get() calls application() again and turns a null return into a
   * NullPointerException carrying the message below. The wrappers that follow use the same scheme
   * for their own AppComponent method.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(this.component.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    CacheProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(this.component.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<AppManager> {
    private final AppComponent component;

    ConfigProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(this.component.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(this.component.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This wrapper and SessionProvider feed only MachineScanCodeModelFactory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(this.component.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    SessionProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(this.component.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * build() is the sole caller, so the module and the component are non-null by now.
   */
  private MachineScanCodeComponent(MachineScanCodeComponentBuilder machineScanCodeComponentBuilder) {
    initialize(machineScanCodeComponentBuilder);
  }

  public static MachineScanCodeComponentBuilder builder() {
    return new MachineScanCodeComponentBuilder();
  }

  /**
   * Assignment order matters because create() captures the current field values. Moving a wrapper
   * below the factory that uses it would hand that factory null.
   */
  private void initialize(MachineScanCodeComponentBuilder machineScanCodeComponentBuilder) {
    this.sessionProvider = new SessionProvider(machineScanCodeComponentBuilder.component);
    this.gsonProvider = new GsonProvider(machineScanCodeComponentBuilder.component);
    this.applicationProvider = new ApplicationProvider(machineScanCodeComponentBuilder.component);
    // DoubleCheck gives this component one model, built at the first request from the repository
    // manager, Gson and Application wrappers.
    this.machineScanCodeModelProvider = DoubleCheck.provider(MachineScanCodeModelFactory.create(this.sessionProvider, this.gsonProvider, this.applicationProvider));
    this.machineScanCodeDependency = DoubleCheck.provider(MachineScanCodeModuleModelFactory.create(machineScanCodeComponentBuilder.module, this.machineScanCodeModelProvider));
    // Takes only the module; the model is not involved in producing the ErrorView.
    this.modelDependency = DoubleCheck.provider(MachineScanCodeRepositoryFactory.create(machineScanCodeComponentBuilder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(machineScanCodeComponentBuilder.component);
    this.cacheProvider = new CacheProvider(machineScanCodeComponentBuilder.component);
    this.configProvider = new ConfigProvider(machineScanCodeComponentBuilder.component);
    // DoubleCheck makes this provider thread-safe and single-instance. The provider arguments must
    // stay in the order MachineScanCodePresenterFactory.create declares: TransferModel, ErrorView,
    // error handler, Application, AppManager, ImageLoader.
    this.machineScanCodePresenterProvider = DoubleCheck.provider(MachineScanCodePresenterFactory.create(this.machineScanCodeDependency, this.modelDependency, this.errorHandlerProvider, this.applicationProvider, this.configProvider, this.cacheProvider));
  }

  /**
   * Calling get() here is where the presenter is first created; later injections through this
   * component reuse it.
   */
  private MachineScanCodeActivity injectMachineScanCodeActivity(MachineScanCodeActivity machineScanCodeActivity) {
    MyBaseActivity_MembersInjector.injectMPresenter(machineScanCodeActivity, this.machineScanCodePresenterProvider.get());
    return machineScanCodeActivity;
  }

  @Override
  public void inject(MachineScanCodeActivity machineScanCodeActivity) {
    injectMachineScanCodeActivity(machineScanCodeActivity);
  }
}
