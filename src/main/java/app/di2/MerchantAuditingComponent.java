/*
 * Resolves a MerchantAuditingPresenter and injects it into a MerchantAuditingActivity. Callers go
 * through builder(), supply an AppComponent with initialize() and the module with
 * merchantAuditingModule(), then call build(). Six wrapper providers forward to the AppComponent's
 * application, image loader, app manager, error handler, Gson and repository manager, checking
 * each result for null. Three memoized objects sit between the wrappers and the presenter: the
 * model, the contract made from it by the module, and the view made from the module alone.
 */
package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.MerchantAuditingModel;
import com.caldemex.merchant.tool.mvp.presenter.MerchantAuditingPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.MerchantAuditingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.mvp.MerchantAuditingContract;
import app.mvp.MerchantAuditingView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.merchant.di.MerchantAuditingModuleModelFactory;
import app.merchant.di.MerchantAuditingModule;
import app.merchant.di.MerchantAuditingRepositoryFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.MerchantAuditingModelFactory;
import app.di.presenter.MerchantAuditingPresenterFactory;

/**
 * Builds the graph for MerchantAuditingActivity. The module type it takes is
 * MerchantAuditingModule, and one presenter is shared by every activity this instance injects.
 */
public final class MerchantAuditingComponent implements MerchantAuditingActivityInjector {
  private SessionProvider sessionProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  /**
   * Built at most once from the repository manager, Gson and Application wrappers.
   */
  private Provider<MerchantAuditingModel> merchantAuditingModelProvider;
  private Provider<MerchantAuditingContract> merchantAuditingDependency;
  /**
   * Holds the MerchantAuditingView from MerchantAuditingRepositoryFactory, which uses only the
   * module.
   */
  private Provider<MerchantAuditingView> modelDependency;
  private ErrorHandlerProvider errorHandlerProvider;
  private CacheProvider cacheProvider;
  private ConfigProvider configProvider;
  private Provider<MerchantAuditingPresenter> merchantAuditingPresenterProvider;

  /**
   * Holds the two inputs until build(); both start out null.
   */
  public static final class MerchantAuditingComponentBuilder {
    private AppComponent component;
    private MerchantAuditingModule module;

    private MerchantAuditingComponentBuilder() {
    }

    /**
     * Stores the AppComponent after a null check that throws NullPointerException; nothing else
     * happens here.
     */
    public MerchantAuditingComponentBuilder initialize(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MerchantAuditingActivityInjector build() {
      // The module is checked first, so when both are missing the error names
      // MerchantAuditingModule.
      if (this.module == null) {
        throw new IllegalStateException(MerchantAuditingModule.class.getCanonicalName() + " must be set");
      } else if (this.component != null) {
        return new MerchantAuditingComponent(this);
      } else {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
    }

    /**
     * Takes the MerchantAuditingModule; null throws at once.
     */
    public MerchantAuditingComponentBuilder merchantAuditingModule(MerchantAuditingModule merchantAuditingModule) {
      this.module = Preconditions.checkNotNull(merchantAuditingModule);
      return this;
    }
  }

  /**
   * get() asks the AppComponent for application() on each call instead of keeping the result. A
   * null answer therefore surfaces as a NullPointerException at that moment rather than at build
   * time. The other five wrappers do the same for their own AppComponent method.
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
   * Gson and the repository manager feed MerchantAuditingModelFactory and nothing else.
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
   * Private and called from build() only, after both inputs passed the checks.
   */
  private MerchantAuditingComponent(MerchantAuditingComponentBuilder merchantAuditingComponentBuilder) {
    initialize(merchantAuditingComponentBuilder);
  }

  /**
   * Public entry point; the builder's own constructor is private.
   */
  public static MerchantAuditingComponentBuilder builder() {
    return new MerchantAuditingComponentBuilder();
  }

  /**
   * Fields are assigned in dependency order, because each create() reads the field values present
   * at that instant. Moving a wrapper below its consumer would pass null into that factory. No
   * AppComponent method runs during this method.
   */
  private void initialize(MerchantAuditingComponentBuilder merchantAuditingComponentBuilder) {
    this.sessionProvider = new SessionProvider(merchantAuditingComponentBuilder.component);
    this.gsonProvider = new GsonProvider(merchantAuditingComponentBuilder.component);
    this.applicationProvider = new ApplicationProvider(merchantAuditingComponentBuilder.component);
    // DoubleCheck makes this model a per-component singleton, created on first demand in a
    // thread-safe way.
    this.merchantAuditingModelProvider = DoubleCheck
        .provider(MerchantAuditingModelFactory.create(this.sessionProvider, this.gsonProvider, this.applicationProvider));
    // Wraps the module together with that single model, so MerchantAuditingContract is also created
    // only once.
    this.merchantAuditingDependency = DoubleCheck
        .provider(MerchantAuditingModuleModelFactory.create(merchantAuditingComponentBuilder.module, this.merchantAuditingModelProvider));
    // Takes only the module; no model is involved.
    this.modelDependency = DoubleCheck.provider(
        MerchantAuditingRepositoryFactory.create(merchantAuditingComponentBuilder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(merchantAuditingComponentBuilder.component);
    this.cacheProvider = new CacheProvider(merchantAuditingComponentBuilder.component);
    this.configProvider = new ConfigProvider(merchantAuditingComponentBuilder.component);
    // Presenter arguments, in factory order, are contract, view, error handler, Application,
    // AppManager and ImageLoader.
    this.merchantAuditingPresenterProvider = DoubleCheck
        .provider(MerchantAuditingPresenterFactory.create(this.merchantAuditingDependency, this.modelDependency,
            this.errorHandlerProvider, this.applicationProvider, this.configProvider,
            this.cacheProvider));
  }

  /**
   * get() creates the presenter on the first injection; afterwards the memoized value is returned.
   */
  private MerchantAuditingActivity injectMerchantAuditingActivity(MerchantAuditingActivity merchantAuditingActivity) {
    MyBaseActivity_MembersInjector.injectMPresenter(merchantAuditingActivity, this.merchantAuditingPresenterProvider.get());
    return merchantAuditingActivity;
  }

  @Override
  public void inject(MerchantAuditingActivity merchantAuditingActivity) {
    injectMerchantAuditingActivity(merchantAuditingActivity);
  }
}
