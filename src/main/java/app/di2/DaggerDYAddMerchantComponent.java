/*
 * Builds the dependency graph that gives DYAddMerchantActivity its DYAddMerchantPresenter. A
 * builder collects an AppComponent and an OcrView, refuses to build until both are set, and passes
 * itself to the private constructor. The constructor's initialize step wraps each AppComponent
 * accessor in a small Provider and feeds those providers, together with a cached model, into the
 * presenter factory. The model and the presenter are both wrapped in DoubleCheck, so one component
 * instance creates each at most once, and every inject call hands out that same presenter. The
 * AppComponent accessors run only when a provider's get() is called, not while the component is
 * being built.
 */
package app.di2;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import app.di.DYAddMerchantModelFactory;
import app.di.presenter.DYAddMerchantPresenterFactory;
import com.jess.arms.integration.AppManager;
import app.mvp.OcrView;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.DYAddMerchantModel;
import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDYAddMerchantComponent implements DYAddMerchantActivityComponent {
    private ApplicationProvider applicationProvider;

    /**
     * Cached by DoubleCheck: the first get() builds the model from the repository manager, Gson
     * and Application providers, and later calls return that same instance.
     */
    private Provider<DYAddMerchantModel> modelProvider;

  /**
   * Always returns the OcrView given to the builder's module(...) method, and it is the presenter
   * factory's second argument.
   */
  private Provider<OcrView> dyAddMerchantModule;

    private ErrorHandlerProvider errorHandlerProvider;

    private ResourceManagerProvider resourceManagerProvider;

    private ApiServiceProvider apiServiceProvider;

    /**
     * This is the only provider the inject path reads, and because it is cached every activity
     * injected through this component shares one presenter.
     */
    private Provider<DYAddMerchantPresenter> presenterProvider;

    private GsonProvider gsonProvider;

    private AppConfigProvider appConfigProvider;

    /**
     * Returns a fresh, empty builder; appComponent(...) and module(...) must both be called before
     * build(), in either order.
     */
    public static DYAddMerchantActivityComponent.DYAddMerchantComponentBuilder builder() {
        return new DaggerDYAddMerchantComponent.DaggerDYAddMerchantComponentBuilder();
    }

    /**
     * Order matters here: the three AppComponent-backed providers are created before the model
     * factory that captures them, and the model and OcrView providers are created before the
     * presenter factory, because a field read before its assignment would still be null.
     */
    private void initialize(final DaggerDYAddMerchantComponentBuilder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(DYAddMerchantModelFactory.create(appConfigProvider, gsonProvider, applicationProvider));
    this.dyAddMerchantModule = InstanceFactory.create(builder.dyAddMerchantModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.resourceManagerProvider = new ResourceManagerProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        // The raw Provider cast passes modelProvider unchanged as the first argument; the other
        // five supply the OcrView, RxErrorHandler, Application, AppManager and ImageLoader, in
        // that order.
        this.presenterProvider = DoubleCheck.provider(DYAddMerchantPresenterFactory.create((Provider) modelProvider, dyAddMerchantModule, errorHandlerProvider, applicationProvider, resourceManagerProvider, apiServiceProvider));
    }

    @Override
    public void inject(DYAddMerchantActivity activity) {
        // Runs the member injection and discards the instance that injectActivity returns.
        injectActivity(activity);
    }

    private DYAddMerchantActivity injectActivity(DYAddMerchantActivity instance) {
        // The first call makes the cached provider ask the presenter factory for an instance, and
        // later calls reuse it; the result is stored in the activity through the base-activity
        // injector.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Private, so instances come only from build(), which has already checked both inputs for
     * null.
     */
    private DaggerDYAddMerchantComponent(DaggerDYAddMerchantComponentBuilder builder) {
        this.initialize(builder);
    }

    /**
     * Despite the name, this supplies ImageLoader from imageLoader(). AppConfigProvider is the
     * one that supplies IRepositoryManager.
     */
    private static class ApiServiceProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            // Calls imageLoader() on every get() and keeps no copy of its own; a null result
            // raises NullPointerException with the message shown.
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the AppManager from appComponent.appManager() and is the presenter factory's fifth
     * argument.
     */
    private static class ResourceManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        ResourceManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the RxErrorHandler and is the presenter factory's third argument.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the model factory and the presenter factory, so both receive the Application
     * through one provider object.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the IRepositoryManager from repositoryManager() and is the model factory's first
     * argument.
     */
    private static class AppConfigProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two required inputs until build() runs; both setters return this for chaining and
     * reject null at once through checkNotNull.
     */
    private static final class DaggerDYAddMerchantComponentBuilder implements DYAddMerchantActivityComponent.DYAddMerchantComponentBuilder {
 private AppComponent appComponent;

  private OcrView dyAddMerchantModule;

     @Override
        public DYAddMerchantActivityComponent build() {
            // AppComponent is checked first, so if neither input is set the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
    if (dyAddMerchantModule == null) {
                throw new IllegalStateException(OcrView.class.getCanonicalName() + " must be set");
            }
            // The new component copies both fields into its providers during construction, so
            // calling the setters again afterwards does not change it.
            return new DaggerDYAddMerchantComponent(this);
        }

        @Override
        public DaggerDYAddMerchantComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerDYAddMerchantComponentBuilder module(OcrView dyAddMerchantModule) {
            // The OcrView is stored as dyAddMerchantModule and later wrapped by InstanceFactory in
            // initialize.
            this.dyAddMerchantModule = Preconditions.checkNotNull(dyAddMerchantModule);
            return this;
        }
    }
}
