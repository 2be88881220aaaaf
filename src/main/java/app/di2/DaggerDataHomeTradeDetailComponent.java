/*
 * Builds the providers that give DataHomeTradeDetailActivity its presenter. A Builder collects an
 * AppComponent and a DataHomeTradeDetailModule, and build hands itself to the private constructor,
 * which runs initialize once. Small adapters turn app component methods into providers, and those
 * providers feed the model factory. The model and the module feed the contract, the module alone
 * feeds the view, and contract, view and four app component providers feed the presenter factory.
 * Model, contract, view and presenter are memoized with DoubleCheck, so one component instance
 * yields one of each however many times inject runs.
 */
package app.di2;

import android.app.Application;

import app.di.DataHomeTradeDetailModelFactory;
import app.di.presenter.DataHomeTradeDetailPresenterFactory;
import app.merchant.di.DataHomeRepositoryFactory;
import app.merchant.di.DataHomeTradeDetailContractFactory;
import app.merchant.di.DataHomeTradeDetailModule;
import app.mvp.DataHomeTradeDetailContract;
import app.mvp.DataHomeTradeDetailView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.DataHomeTradeDetailModel;
import com.caldemex.merchant.tool.mvp.presenter.DataHomeTradeDetailPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.DataHomeTradeDetailActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Wires DataHomeTradeDetailActivity's presenter from the app component and a
 * DataHomeTradeDetailModule module. The same module feeds both the contract provider and the
 * view provider.
 */
public final class DaggerDataHomeTradeDetailComponent implements DataHomeTradeDetailActivityInjector {
  /**
   * Yields the IRepositoryManager from component.repositoryManager() and is the model factory's
   * first argument.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized model built from the repository manager, Gson and Application providers; only the
   * contract factory consumes it.
   */
  private Provider<DataHomeTradeDetailModel> modelProvider;

  private Provider<DataHomeTradeDetailContract> contractProvider;

  /**
   * Built by DataHomeRepositoryFactory from the module alone and typed as DataHomeTradeDetailView;
   * it is the presenter's second argument.
   */
  private Provider<DataHomeTradeDetailView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageConfigProvider imageConfigProvider;

  private ConfigProvider configProvider;

  /**
   * One presenter per component instance, created on the first inject and reused by later ones.
   */
  private Provider<DataHomeTradeDetailPresenter> presenterProvider;

   /**
    * Only build calls this, after checking both builder fields, so initialize reads a non-null
    * module and app component.
    */
   private DaggerDataHomeTradeDetailComponent(Builder builder) {
    initialize(builder);
  }

   public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers: no app component method runs here, so a null from one of them surfaces
   * as a NullPointerException on the first inject. Order matters because each create call captures
   * the current field values; if modelProvider were assigned after contractProvider, the contract
   * factory would receive null.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            DataHomeTradeDetailModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    this.contractProvider =
        DoubleCheck.provider(
            DataHomeTradeDetailContractFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            DataHomeRepositoryFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageConfigProvider = new ImageConfigProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Passes, in order, contract, view, error handler, Application, the AppManager from
    // imageConfigProvider and the ImageLoader from configProvider; applicationProvider is the same
    // instance the model factory got.
    this.presenterProvider =
        DoubleCheck.provider(
            DataHomeTradeDetailPresenterFactory.create(
                contractProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageConfigProvider,
                configProvider));
  }

  /**
   * The first presenterProvider.get() builds the presenter and later calls return the cached one;
   * it is handed to MyBaseActivity_MembersInjector.injectMPresenter with this activity.
   */
  private DataHomeTradeDetailActivity injectPresenter(DataHomeTradeDetailActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Returns nothing, so the activity that injectPresenter returns is dropped.
   */
  @Override
  public void inject(DataHomeTradeDetailActivity activity) {
    injectPresenter(activity);
  }

   /**
    * Setters reject null at once through checkNotNull and return this for chaining; setting a
    * value twice keeps the last one.
    */
   public static final class Builder {

    private DataHomeTradeDetailModule module;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * Here the module is checked before the app component, so with both missing the error names
     * DataHomeTradeDetailModule.
     */
    public DataHomeTradeDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            DataHomeTradeDetailModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDataHomeTradeDetailComponent(this);
    }

    public Builder module(DataHomeTradeDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls component.repositoryManager() on every get without caching and throws
   * NullPointerException with the given message if it returns null; the other adapters below
   * follow the same pattern.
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
   * Shared by the model factory and the presenter factory, which both receive this single adapter.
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
   * Supplies the ImageLoader from component.imageLoader() as the presenter's last argument.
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
   * Supplies the AppManager from component.appManager() as the presenter's fifth argument.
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
