/*
 * Builds the graph that gives SignatureVerticalActivity a cached SignatureVerticalPresenter. The
 * builder requires an AppComponent and a SignatureVerticalModule. initialize wraps the
 * AppComponent accessors in Providers and builds a cached SignatureVerticalModel from the
 * IRepositoryManager, Gson and Application. It then passes the module and that model to a factory
 * for a cached SignatureVerticalContract, and derives a cached SignatureVerticalView from the
 * module. Those two and the error handler, Application, AppManager and ImageLoader providers go to
 * the presenter factory, and inject gives each activity the one presenter the cached provider
 * holds.
 */
package app.di2;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import app.di.SignatureVerticalModelFactory;
import app.di.presenter.SignatureVerticalPresenterFactory;
import com.jess.arms.integration.AppManager;
import app.merchant.di.SignatureVerticalModuleModelFactory;
import app.merchant.di.SignatureVerticalModule;
import app.merchant.di.SignatureVerticalViewFactory;
import app.mvp.SignatureVerticalContract;
import app.mvp.SignatureVerticalView;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.SignatureVerticalModel;
import com.caldemex.merchant.tool.mvp.presenter.SignatureVerticalPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.SignatureVerticalActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSignatureVerticalComponent implements SignatureVerticalActivityInjector {
    private ApplicationProvider applicationProvider;

    /**
     * Cached; the first get() creates the model from the repository manager, Gson and Application
     * providers, and later gets return it.
     */
    private Provider<SignatureVerticalModel> modelProvider;

    /**
     * This field is typed SignatureVerticalContract despite its name. The next field holds the
     * SignatureVerticalView.
     */
    private Provider<SignatureVerticalContract> signatureVerticalView;

    /**
     * Cached SignatureVerticalView built from the module alone; it is passed as the presenter
     * factory's second argument.
     */
    private Provider<SignatureVerticalView> signatureVerticalRepository;

    /**
     * The provider that injectActivity reads; caching means all activities injected through this
     * component share one presenter.
     */
    private Provider<SignatureVerticalPresenter> presenterProvider;

    private GsonProvider gsonProvider;

    private AppConfigProvider appConfigProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ResourceManagerProvider resourceManagerProvider;

    private ApiServiceProvider apiServiceProvider;

    /**
     * build() needs both appComponent(AppComponent) and
     * signatureVerticalModule(SignatureVerticalModule), otherwise it throws
     * IllegalStateException.
     */
    public static SignatureVerticalComponentBuilder builder() {
        // Returns a new builder with nothing set; each call is independent of earlier ones.
        return new SignatureVerticalComponentBuilder();
    }

    /**
     * Each provider is assigned before any factory that captures it.
     */
    private void initialize(final SignatureVerticalComponentBuilder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Captures the three AppComponent-backed providers assigned just above, so it cannot move
        // before them.
        this.modelProvider = DoubleCheck.provider(SignatureVerticalModelFactory.create(appConfigProvider, gsonProvider, applicationProvider));
        // The module turns the cached model into the SignatureVerticalContract the presenter
        // receives. The presenter never gets modelProvider directly.
        this.signatureVerticalView = DoubleCheck.provider(SignatureVerticalModuleModelFactory.create(builder.signatureVerticalModule, modelProvider));
        // Needs only the module, yet it must be assigned before the presenter factory takes it as
        // an argument.
        this.signatureVerticalRepository = DoubleCheck.provider(SignatureVerticalViewFactory.create(builder.signatureVerticalModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.resourceManagerProvider = new ResourceManagerProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        // Arguments in order: contract, view, RxErrorHandler, Application, AppManager and
        // ImageLoader providers.
        this.presenterProvider = DoubleCheck.provider(SignatureVerticalPresenterFactory.create(signatureVerticalView, signatureVerticalRepository, errorHandlerProvider, applicationProvider, resourceManagerProvider, apiServiceProvider));
    }

    @Override
    public void inject(SignatureVerticalActivity activity) {
        // Runs the member injection; the returned instance is not used.
        injectActivity(activity);
    }

    private SignatureVerticalActivity injectActivity(SignatureVerticalActivity instance) {
        // On the first call the cached provider obtains a presenter from its factory and keeps it;
        // later calls return it, and the base-activity injector stores it in the activity.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Only build() calls this, after it has checked both inputs.
     */
    private DaggerSignatureVerticalComponent(SignatureVerticalComponentBuilder builder) {
        this.initialize(builder);
    }

    /**
     * Supplies ImageLoader through imageLoader(), not IRepositoryManager. IRepositoryManager comes from
     * AppConfigProvider.
     */
    private static class ApiServiceProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            // Asks the AppComponent for the ImageLoader on every get(); a null result throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies AppManager from appComponent.appManager() and is passed after the Application
     * provider.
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
     * One ApplicationProvider object serves both the model factory and the presenter factory.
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
     * Public, with a private constructor, so callers obtain it only through builder(); the setters
     * chain by returning this.
     */
    public static final class SignatureVerticalComponentBuilder {
        /**
         * Holds the SignatureVerticalModule set through signatureVerticalModule(...).
         */
        private SignatureVerticalModule signatureVerticalModule;

        /**
         * Null until appComponent(...) is called; build() fails while it is null.
         */
        private AppComponent appComponent;

        private SignatureVerticalComponentBuilder() {
        }

        public SignatureVerticalComponentBuilder appComponent(AppComponent appComponent) {
            // Rejects null at once, so a missing AppComponent can reach build() only if this
            // method was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SignatureVerticalActivityInjector build() {
            // The module is checked first, so if neither value is set the error names
            // SignatureVerticalModule.
            if (signatureVerticalModule == null) {
                throw new IllegalStateException(SignatureVerticalModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The component copies both references into its providers while it is being
            // constructed, so later setter calls leave it unchanged.
            return new DaggerSignatureVerticalComponent(this);
        }

        public SignatureVerticalComponentBuilder signatureVerticalModule(SignatureVerticalModule signatureVerticalModule) {
            // Rejects null immediately; the stored module feeds both the contract factory and the
            // view factory in initialize.
            this.signatureVerticalModule = Preconditions.checkNotNull(signatureVerticalModule);
            return this;
        }
    }


}
