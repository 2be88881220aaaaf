/*
 * Assembles the presenter for EditStoreNameActivity from an AppComponent and an
 * EditStoreNameModule gathered by a Builder. initialize runs once from the private constructor and
 * adapts app component methods into providers. It builds a memoized model from three of those
 * providers, derives the contract from module plus model and the repository-typed view from the
 * module alone. Contract, view and four app component providers then go to the presenter factory.
 * Because model, contract, view and presenter sit behind DoubleCheck, each component instance
 * creates each of them at most once.
 */
package app.di2;

import android.app.Application;

import app.di.EditStoreNameModelFactory;
import app.di.presenter.EditStoreNamePresenterFactory;
import app.merchant.di.EditStoreNameModuleModelFactory;
import app.merchant.di.EditStoreNameModule;
import app.merchant.di.EditStoreNameRepositoryFactory;
import app.mvp.EditStoreNameContract;
import app.mvp.EditStoreNameRepository;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.EditStoreNameModel;
import com.caldemex.merchant.tool.mvp.presenter.EditStoreNamePresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.EditStoreNameActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Wires EditStoreNameActivity's presenter from the app component and an EditStoreNameModule
 * module. That one module backs both the contract provider and the view provider.
 */
public final class DaggerEditStoreNameComponent implements EditStoreNameActivityInjector {
  /**
   * Supplies component.repositoryManager() as an IRepositoryManager; it is the first argument of
   * the model factory.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model from the repository manager, Gson and Application providers; read only by the
   * contract factory.
   */
  private Provider<EditStoreNameModel> modelProvider;

  /**
   * Built by EditStoreNameModuleModelFactory from the module and the cached model; it is the
   * presenter's first argument.
   */
  private Provider<EditStoreNameContract> contractProvider;

  /**
   * Typed EditStoreNameRepository and built from the module by EditStoreNameRepositoryFactory; it
   * goes to the presenter second.
   */
  private Provider<EditStoreNameRepository> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageConfigProvider imageConfigProvider;

  private ConfigProvider configProvider;

  /**
   * Cached per component: the first inject creates the presenter and later ones reuse it.
   */
  private Provider<EditStoreNamePresenter> presenterProvider;

   /**
    * Reached only from build, which has already rejected a missing module or app component.
    */
   private DaggerEditStoreNameComponent(Builder builder) {
    initialize(builder);
  }

   public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is read from the app component during wiring. Its methods run only when a provider's
   * get is called, so a null result throws on the first inject rather than here. The model must be
   * assigned before the contract, whose factory captures modelProvider's value at create time.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            EditStoreNameModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    this.contractProvider =
        DoubleCheck.provider(
            EditStoreNameModuleModelFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            EditStoreNameRepositoryFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageConfigProvider = new ImageConfigProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Argument order is contract, view, error handler, Application, AppManager via
    // imageConfigProvider, then ImageLoader via configProvider.
    this.presenterProvider =
        DoubleCheck.provider(
            EditStoreNamePresenterFactory.create(
                contractProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageConfigProvider,
                configProvider));
  }

  /**
   * The first presenterProvider.get() triggers creation, and the result goes to the activity
   * through MyBaseActivity_MembersInjector.injectMPresenter.
   */
  private EditStoreNameActivity injectPresenter(EditStoreNameActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Discards the activity that injectPresenter returns.
   */
  @Override
  public void inject(EditStoreNameActivity activity) {
    injectPresenter(activity);
  }

   /**
    * Both setters refuse null immediately and return the builder; a second call overwrites the
    * first value.
    */
   public static final class Builder {

    private EditStoreNameModule module;

    private AppComponent appComponent;

    /**
     * Private; builder() is the only source of instances.
     */
    private Builder() {}

    /**
     * The module is checked before the app component, so with both unset the error names
     * EditStoreNameModule.
     */
    public EditStoreNameActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            EditStoreNameModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditStoreNameComponent(this);
    }

    public Builder module(EditStoreNameModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get calls component.repositoryManager() again, with no caching, and throws
   * NullPointerException with the shown message on null; the remaining adapters work alike.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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
   * One adapter instance serves both the model factory and the presenter factory.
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides component.imageLoader() as the last presenter argument.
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
   * Provides component.appManager() as the fifth presenter argument.
   */
  private static class ImageConfigProvider implements Provider<AppManager> {
    private final AppComponent component;

    ImageConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
