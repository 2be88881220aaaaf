/*
 * Wires a LoginPresenter into a LoginActivity. A caller gets a builder from builder(), supplies an
 * AppComponent through initialize() and a LoginModule through loginModule(), and build() verifies
 * both before the private constructor assembles the providers. Framework services come from the
 * AppComponent through small wrappers that query it on each get() and reject a null answer. The
 * model, the two module-built objects and the presenter are each memoized with DoubleCheck. As a
 * result, one component creates each of them at most once, and every injectActivity() call
 * receives the same presenter.
 */
package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.LoginModel;
import com.caldemex.merchant.tool.mvp.presenter.LoginPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.mvp.LoginContract;
import app.mvp.VerifyView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.merchant.di.LoginModule;
import app.merchant.di.LoginModuleModelFactory;
import app.merchant.di.LoginRepositoryFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.LoginModelFactory;
import app.di.presenter.LoginPresenterFactory;

public final class LoginComponent implements LoginActivityInjector {
  private SessionProvider sessionProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  /**
   * Memoized single LoginModel; its one consumer is LoginModuleModelFactory, which turns it into
   * the LoginContract below.
   */
  private Provider<LoginModel> loginModelProvider;
  private Provider<LoginContract> loginDependency;
  /**
   * Holds the VerifyView that LoginRepositoryFactory derives from the module alone, without the
   * model; the presenter takes it as its second argument.
   */
  private Provider<VerifyView> modelDependency;
  private ErrorHandlerProvider errorHandlerProvider;
  private CacheProvider cacheProvider;
  private ConfigProvider configProvider;
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Collects the two required inputs. Each setter rejects null immediately with
   * NullPointerException, so an input left unset is only caught when build() runs.
   */
  public static final class LoginComponentBuilder {
    private AppComponent component;
    private LoginModule module;

    private LoginComponentBuilder() {
    }

    /**
     * Only stores the AppComponent; no provider is created and nothing is read from it until
     * build().
     */
    public LoginComponentBuilder initialize(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first. With neither input set, the message names LoginModule; with
     * only the module set, it names AppComponent.
     */
    public LoginActivityInjector build() {
      if (this.module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      } else if (this.component != null) {
        return new LoginComponent(this);
      } else {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
    }

    public LoginComponentBuilder loginModule(LoginModule loginModule) {
      this.module = Preconditions.checkNotNull(loginModule);
      return this;
    }
  }

  /**
   * Queries application() afresh on every get() rather than caching it, and throws
   * NullPointerException with the message below if the AppComponent returns null. The five
   * wrappers after it repeat this pattern for their own AppComponent method.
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
   * This wrapper and SessionProvider are consumed only by LoginModelFactory.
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
   * Reached only from build(), so both builder fields are non-null here.
   */
  private LoginComponent(LoginComponentBuilder loginComponentBuilder) {
    initialize(loginComponentBuilder);
  }

  public static LoginComponentBuilder builder() {
    return new LoginComponentBuilder();
  }

  /**
   * Each create() call reads the provider fields as they are at that moment. Every provider must
   * therefore be assigned before any factory that takes it, or that factory would receive null.
   * The AppComponent itself is not queried here; the wrappers defer that to get().
   */
  private void initialize(LoginComponentBuilder loginComponentBuilder) {
    this.sessionProvider = new SessionProvider(loginComponentBuilder.component);
    this.gsonProvider = new GsonProvider(loginComponentBuilder.component);
    this.applicationProvider = new ApplicationProvider(loginComponentBuilder.component);
    this.loginModelProvider = DoubleCheck.provider(LoginModelFactory.create(this.sessionProvider, this.gsonProvider, this.applicationProvider));
    // The module combines the shared LoginModel into the LoginContract the presenter takes first.
    this.loginDependency = DoubleCheck
        .provider(LoginModuleModelFactory.create(loginComponentBuilder.module, this.loginModelProvider));
    this.modelDependency = DoubleCheck
        .provider(LoginRepositoryFactory.create(loginComponentBuilder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(loginComponentBuilder.component);
    this.cacheProvider = new CacheProvider(loginComponentBuilder.component);
    this.configProvider = new ConfigProvider(loginComponentBuilder.component);
    // Arguments follow LoginPresenterFactory's order: contract, VerifyView, error handler,
    // Application, AppManager, ImageLoader. applicationProvider is the one wrapper shared with the
    // model factory.
    this.loginPresenterProvider = DoubleCheck
        .provider(LoginPresenterFactory.create(this.loginDependency, this.modelDependency,
            this.errorHandlerProvider, this.applicationProvider, this.configProvider,
            this.cacheProvider));
  }

  /**
   * The first call creates the presenter through its memoized provider; a later activity injected
   * by this component gets that same presenter.
   */
  private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
    MyBaseActivity_MembersInjector
        .injectMPresenter(loginActivity, this.loginPresenterProvider.get());
    return loginActivity;
  }

  @Override
  public void injectActivity(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }
}
