/*
 * Supplies WorkAreaActivity with its presenter, built from an AppComponent and a WorkAreaModule
 * set on a Builder. The private constructor runs initialize once, adapting app component methods
 * into providers and memoizing a model from three of them. It derives the contract from module and
 * model and the view from the module alone. The presenter factory receives contract, view and four
 * app component providers. Each DoubleCheck-wrapped provider creates its value at most once per
 * component instance.
 */
package app.di2;

import android.app.Application;

import app.di.WorkAreaModelFactory;
import app.di.presenter.WorkAreaPresenterFactory;
import app.merchant.di.WorkAreaModule;
import app.merchant.di.WorkAreaViewFactory;
import app.mvp.WorkAreaContract;
import app.mvp.WorkAreaView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.WorkAreaModel;
import com.caldemex.merchant.tool.mvp.presenter.WorkAreaPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.WorkAreaActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Wires WorkAreaActivity's presenter from the app component and a WorkAreaModule module. The
 * module feeds both the field named module and the view provider.
 */
public final class DaggerWorkAreaComponent implements WorkAreaActivityInjector {
  /**
   * Yields component.repositoryManager() as an IRepositoryManager for the model factory.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model from the repository manager, Gson and Application providers; only the contract
   * factory reads it.
   */
  private Provider<WorkAreaModel> modelProvider;

  private Provider<WorkAreaContract> module;

  /**
   * Built by WorkAreaViewFactory from the module alone; the presenter's second argument.
   */
  private Provider<WorkAreaView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageConfigProvider imageConfigProvider;

  private ConfigProvider configProvider;

  /**
   * Cached per component, so the first inject creates the presenter and later ones reuse it.
   */
  private Provider<WorkAreaPresenter> presenterProvider;

   /**
    * Only build calls this, after both builder fields are checked.
    */
   private DaggerWorkAreaComponent(Builder builder) {
    initialize(builder);
  }

   public static Builder builder() {
    return new Builder();
  }

  /**
   * Wiring only: app component methods run on a provider's first get, so a null result throws at
   * inject time rather than here.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The contract factory below is written out as app.merchant.di.WorkAreaModelFactory because
    // the simple name already refers to the imported app.di class used here.
    this.modelProvider =
        DoubleCheck.provider(WorkAreaModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // Despite its name, this field holds the WorkAreaContract provider. It is built from the
    // builder's module and modelProvider, so it must follow the model assignment, and it is the
    // presenter's first argument.
    this.module = DoubleCheck.provider(app.merchant.di.WorkAreaModelFactory.create(builder.module, modelProvider));
    // Depends only on the module, but must be assigned before the presenter wiring captures it.
    this.viewProvider =
        DoubleCheck.provider(
            WorkAreaViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageConfigProvider = new ImageConfigProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Order is contract, view, error handler, Application, AppManager via imageConfigProvider,
    // then ImageLoader via configProvider.
    this.presenterProvider =
        DoubleCheck.provider(
            WorkAreaPresenterFactory.create(
                module,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageConfigProvider,
                configProvider));
  }

  /**
   * The first presenterProvider.get() creates the presenter, which goes to
   * MyBaseActivity_MembersInjector.injectMPresenter with this activity.
   */
  private WorkAreaActivity injectPresenter(WorkAreaActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Ignores the activity that injectPresenter returns.
   */
  @Override
  public void inject(WorkAreaActivity activity) {
    injectPresenter(activity);
  }

   /**
    * Both setters reject null through checkNotNull and return the builder; a later call replaces
    * an earlier value.
    */
   public static final class Builder {

    private WorkAreaModule module;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * The module is checked first, so when both are missing the error names WorkAreaModule.
     */
    public WorkAreaActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            WorkAreaModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkAreaComponent(this);
    }

    public Builder module(WorkAreaModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls component.repositoryManager() on every get, uncached, and throws NullPointerException
   * with the shown message on null; the other adapters behave the same.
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
   * One adapter shared by the model factory and the presenter factory.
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
   * Supplies component.imageLoader() as the presenter's last argument.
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
   * Supplies component.appManager() as the presenter's fifth argument.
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
