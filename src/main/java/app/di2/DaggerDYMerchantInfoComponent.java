/*
 * Builds the dependency graph that hands DYMerchantInfoActivity a DYMerchantInfoPresenter. The
 * builder needs an AppComponent and a UserInfoView, checks both in build(), and passes itself to
 * the private constructor. initialize wraps the AppComponent accessors in per-type Providers,
 * builds a cached DYMerchantInfoModel from three of them, and gives the model, the view and the
 * remaining providers to the presenter factory. Because the presenter provider is cached with
 * DoubleCheck, inject stores the same presenter instance in every activity passed to one
 * component.
 */
package app.di2;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import app.di.DYMerchantInfoModelFactory;
import app.di.presenter.DYMerchantInfoPresenterFactory;
import com.jess.arms.integration.AppManager;
import app.mvp.UserInfoView;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.DYMerchantInfoModel;
import com.caldemex.merchant.tool.mvp.presenter.DYMerchantInfoPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.DYMerchantInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDYMerchantInfoComponent implements DYMerchantInfoComponent {
    private ApplicationProvider applicationProvider;

    /**
     * Cached: the first get() creates the model from the IRepositoryManager, Gson and Application
     * providers, and later gets return it.
     */
    private Provider<DYMerchantInfoModel> modelProvider;

  /**
   * InstanceFactory returns the UserInfoView supplied through view(...) on every get(), with no
   * copy made.
   */
  private Provider<UserInfoView> dyMerchantInfoModule;

    private ErrorHandlerProvider errorHandlerProvider;

    private ResourceManagerProvider resourceManagerProvider;

    private ApiServiceProvider apiServiceProvider;

    /**
     * Cached presenter provider and the one read by injectActivity; all activities injected
     * through this component receive the same presenter.
     */
    private Provider<DYMerchantInfoPresenter> presenterProvider;

    private GsonProvider gsonProvider;

    private AppConfigProvider appConfigProvider;

    /**
     * Each call starts a new builder with both inputs unset.
     */
    public static DYMerchantInfoComponentBuilder builder() {
        return new DaggerDYMerchantInfoComponent.DaggerDYMerchantInfoComponentBuilder();
    }

    /**
     * The AppComponent-backed providers are built before the model factory captures them, and the
     * model and view providers are built before the presenter factory, so no factory receives a
     * null field.
     */
    private void initialize(final DaggerDYMerchantInfoComponentBuilder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(DYMerchantInfoModelFactory.create(appConfigProvider, gsonProvider, applicationProvider));
    this.dyMerchantInfoModule = InstanceFactory.create(builder.dyMerchantInfoModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.resourceManagerProvider = new ResourceManagerProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        // The raw cast passes the cached model provider as the first argument, followed by the
        // view, RxErrorHandler, Application, AppManager and ImageLoader providers.
        this.presenterProvider = DoubleCheck.provider(DYMerchantInfoPresenterFactory.create((Provider) modelProvider, dyMerchantInfoModule, errorHandlerProvider, applicationProvider, resourceManagerProvider, apiServiceProvider));
    }

    @Override
    public void inject(DYMerchantInfoActivity activity) {
        // Delegates to injectActivity; the returned activity is not needed here.
        injectActivity(activity);
    }

    private DYMerchantInfoActivity injectActivity(DYMerchantInfoActivity instance) {
        // The cached provider creates the presenter on its first get() and then reuses it, and
        // MyBaseActivity_MembersInjector writes it into the activity's presenter field.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Reachable only from build(), after both inputs have passed their null checks.
     */
    private DaggerDYMerchantInfoComponent(DaggerDYMerchantInfoComponentBuilder builder) {
        this.initialize(builder);
    }

    /**
     * Despite the name, this supplies ImageLoader from imageLoader(). IRepositoryManager comes from
     * AppConfigProvider.
     */
    private static class ApiServiceProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            // Queries the AppComponent on each get(); a null ImageLoader causes a
            // NullPointerException carrying the message shown.
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies AppManager through appComponent.appManager() and is passed to the presenter factory
     * after the Application provider.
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
     * The same ApplicationProvider object feeds both the model factory and the presenter factory.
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
     * Supplies the IRepositoryManager and is the model factory's first argument.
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
     * Collects the AppComponent and the UserInfoView; each setter rejects null immediately and
     * returns the builder for chaining.
     */
    private static final class DaggerDYMerchantInfoComponentBuilder implements DYMerchantInfoComponentBuilder {
 private AppComponent appComponent;

  private UserInfoView dyMerchantInfoModule;

     @Override
        public DYMerchantInfoComponent build() {
            // Checked before the view, so a builder with nothing set reports the missing
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
    if (dyMerchantInfoModule == null) {
                throw new IllegalStateException(UserInfoView.class.getCanonicalName() + " must be set");
            }
            // The component reads both fields into providers while it is being constructed, so
            // later changes to the builder do not reach it.
            return new DaggerDYMerchantInfoComponent(this);
        }

        @Override
        public DaggerDYMerchantInfoComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerDYMerchantInfoComponentBuilder view(UserInfoView dyMerchantInfoModule) {
            // The UserInfoView is stored under the field name dyMerchantInfoModule, which
            // initialize then wraps with InstanceFactory.
            this.dyMerchantInfoModule = Preconditions.checkNotNull(dyMerchantInfoModule);
            return this;
        }
    }
}
