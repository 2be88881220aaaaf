/*
 * Builds the provider graph for KDBSearchBankActivity once, in initialize, and then each inject
 * call takes the presenter from that graph and stores it into the activity through
 * MyBaseActivity_MembersInjector. Providers backed by the app component ask it again on each get.
 * The model, contract, view and presenter providers are wrapped in DoubleCheck, so each object is
 * built at most once per component instance. The order of assignments in initialize matters,
 * because each factory keeps whatever provider object it is given when it is created.
 */
package app.di2;

import android.app.Application;

import app.di.KDBSearchBankModelFactory;
import app.di.presenter.KDBSearchBankPresenterFactory;
import app.merchant.di.KDBSearchBankModuleModelFactory;
import app.merchant.di.KDBSearchBankModule;
import app.merchant.di.KDBSearchBankViewFactory;
import app.mvp.KDBSearchBankContract;
import app.mvp.KDBSearchBankView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.KDBSearchBankModel;
import com.caldemex.merchant.tool.mvp.presenter.KDBSearchBankPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.KDBSearchBankActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Wires KDBSearchBankActivity's presenter from the app component and a KDBSearchBankModule
 * module. That one module backs both the contract provider and the view provider.
 */
public final class DaggerKDBSearchBankComponent implements KDBSearchBankActivityInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck: the first get builds the model, and later gets return that same
   * instance for the life of this component.
   */
  private Provider<KDBSearchBankModel> modelProvider;

  private Provider<KDBSearchBankContract> contractProvider;

  private Provider<KDBSearchBankView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<KDBSearchBankPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, and only after both the module and the app component have
   * passed their null checks.
   */
  private DaggerKDBSearchBankComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before the factory that takes it is created. Moving
   * contractProvider above modelProvider would hand the factory a null field value, and the
   * failure would only surface at the first get.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            KDBSearchBankModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The contract is the cached model passed through the module, so the contract and the model
    // resolve to one object.
    this.contractProvider =
        DoubleCheck.provider(
            KDBSearchBankModuleModelFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            KDBSearchBankViewFactory.create(builder.module));
    // applicationProvider is not rebuilt here; the same instance already feeds the model factory.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // Because this is cached, injecting two activities with one component instance gives both the
    // same presenter. Build a new component to get a fresh presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            KDBSearchBankPresenterFactory.create(
                contractProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                imageLoaderProvider));
  }

  private KDBSearchBankActivity injectPresenter(KDBSearchBankActivity instance) {
    // presenterProvider.get() builds the whole chain (model, contract, view, presenter) on the
    // first inject only.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(KDBSearchBankActivity activity) {
    // The activity returned by injectPresenter is not needed here, so it is discarded.
    injectPresenter(activity);
  }

  public static final class Builder {

    /**
     * Stays null until module() is called, and build() rejects that state.
     */
    private KDBSearchBankModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so with both unset the error names
     * KDBSearchBankModule.
     */
    public KDBSearchBankActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            KDBSearchBankModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKDBSearchBankComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null, so this setter never
     * stores null. A second call replaces the earlier module.
     */
    public Builder module(KDBSearchBankModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same rule as module(): null is refused at once, and a later call overwrites the stored
     * component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Stores only the app component, and every get() asks it again. The providers below repeat
   * this pattern with their own component methods.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the component fails here, when get is called, with this message. Nothing is
      // checked when the provider is constructed.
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
   * Two factories hold this one instance: the model factory and the presenter factory.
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

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
