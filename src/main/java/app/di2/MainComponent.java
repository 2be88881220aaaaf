/*
 * Injects a MainPresenter into a MainActivity. A caller obtains a builder via builder(), passes an
 * AppComponent to initialize() and a MainModule to mainModule(), then calls build(); the resulting
 * component exposes inject(). Framework objects are pulled from the AppComponent by wrapper
 * providers that check for null each time they are asked. MainModelFactory builds at most one
 * MainModel, which the module converts into an ImageModel; the module also yields an
 * AppUpdateView. Both feed MainPresenterFactory alongside the wrappers, and DoubleCheck keeps one
 * presenter per component.
 */
package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.MainModel;
import com.caldemex.merchant.tool.mvp.presenter.MainPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.mvp.AppUpdateView;
import app.mvp.ImageModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.merchant.di.MainModule;
import app.merchant.di.MainModuleModelFactory;
import app.merchant.di.MainRepositoryFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.MainModelFactory;
import app.di.presenter.MainPresenterFactory;

public final class MainComponent implements MainActivityInjector {
  private SessionProvider sessionProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private Provider<MainModel> mainModelProvider;
  /**
   * ImageModel the module makes from the shared MainModel; it is the first presenter argument.
   */
  private Provider<ImageModel> mainDependency;
  /**
   * AppUpdateView made from the module only; it is the second presenter argument.
   */
  private Provider<AppUpdateView> modelDependency;
  private ErrorHandlerProvider errorHandlerProvider;
  private CacheProvider cacheProvider;
  private ConfigProvider configProvider;
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Each setter throws NullPointerException on null right away; build() reports any input still
   * unset.
   */
  public static final class MainComponentBuilder {
    private AppComponent component;
    private MainModule module;

    private MainComponentBuilder() {
    }

    /**
     * Records the AppComponent only; the wiring itself runs later in the component's own
     * initialize().
     */
    public MainComponentBuilder initialize(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * MainModule is tested before AppComponent, so a builder with nothing set fails with a message
     * naming MainModule.
     */
    public MainActivityInjector build() {
      if (this.module == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      } else if (this.component != null) {
        return new MainComponent(this);
      } else {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
    }

    public MainComponentBuilder mainModule(MainModule mainModule) {
      this.module = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }

  /**
   * Every get() re-reads application() from the AppComponent and throws NullPointerException with
   * the message below on null. The other wrappers share this shape for their own AppComponent
   * method.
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
   * Gson and the repository manager go only to MainModelFactory.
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
   * Called from build() alone, after both builder fields were checked.
   */
  private MainComponent(MainComponentBuilder mainComponentBuilder) {
    initialize(mainComponentBuilder);
  }

  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }

  /**
   * Order matters because each create() takes the current field value; a wrapper assigned after
   * the factory that needs it would arrive as null.
   */
  private void initialize(MainComponentBuilder mainComponentBuilder) {
    this.sessionProvider = new SessionProvider(mainComponentBuilder.component);
    this.gsonProvider = new GsonProvider(mainComponentBuilder.component);
    this.applicationProvider = new ApplicationProvider(mainComponentBuilder.component);
    this.mainModelProvider = DoubleCheck.provider(MainModelFactory.create(this.sessionProvider, this.gsonProvider, this.applicationProvider));
    this.mainDependency = DoubleCheck.provider(MainModuleModelFactory.create(mainComponentBuilder.module, this.mainModelProvider));
    // Needs only the module, unlike mainDependency, which also takes the model.
    this.modelDependency = DoubleCheck.provider(MainRepositoryFactory.create(mainComponentBuilder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(mainComponentBuilder.component);
    this.cacheProvider = new CacheProvider(mainComponentBuilder.component);
    this.configProvider = new ConfigProvider(mainComponentBuilder.component);
    // Arguments are ImageModel, AppUpdateView, error handler, Application, AppManager and
    // ImageLoader, in the order MainPresenterFactory.create expects.
    this.mainPresenterProvider = DoubleCheck
        .provider(MainPresenterFactory.create(this.mainDependency, this.modelDependency,
            this.errorHandlerProvider, this.applicationProvider, this.configProvider,
            this.cacheProvider));
  }

  /**
   * The first call creates the presenter; each later inject() through this component supplies that
   * same instance.
   */
  private MainActivity injectMainActivity(MainActivity mainActivity) {
    MyBaseActivity_MembersInjector
        .injectMPresenter(mainActivity, this.mainPresenterProvider.get());
    return mainActivity;
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }
}
