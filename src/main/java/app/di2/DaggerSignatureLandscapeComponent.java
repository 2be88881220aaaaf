/*
 * Builds the graph that gives SignatureLandscapeActivity a cached SignatureLandscapePresenter. The
 * builder collects an AppComponent and a SignatureLandscapeModule. initialize wraps the
 * AppComponent accessors in Providers, builds a cached SignatureLandscapeModel from the repository
 * manager, Gson and Application, and passes the module and that model to a factory for a cached
 * SignatureLandscapeContract; the module alone produces a cached SignatureLandscapeView. The
 * presenter factory receives those two plus the error handler, Application, AppManager and
 * ImageLoader providers, and inject gives every activity the same presenter instance.
 */
package app.di2;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import app.di.SignatureLandscapeModelFactory;
import app.di.presenter.SignatureLandscapePresenterFactory;
import com.jess.arms.integration.AppManager;
import app.merchant.di.SignatureLandscapeModuleModelFactory;
import app.merchant.di.SignatureLandscapeModule;
import app.merchant.di.SignatureLandscapeViewFactory;
import app.mvp.SignatureLandscapeContract;
import app.mvp.SignatureLandscapeView;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.SignatureLandscapeModel;
import com.caldemex.merchant.tool.mvp.presenter.SignatureLandscapePresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.SignatureLandscapeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSignatureLandscapeComponent implements SignatureLandscapeActivityInjector {
    private ApplicationProvider applicationProvider;

    /**
     * Cached; the first get() builds the model from the IRepositoryManager, Gson and Application
     * providers, and later calls return that instance.
     */
    private Provider<SignatureLandscapeModel> modelProvider;

    /**
     * This field is typed SignatureLandscapeContract despite its name. The next field holds the
     * SignatureLandscapeView.
     */
    private Provider<SignatureLandscapeContract> signatureLandscapeView;

    /**
     * Cached SignatureLandscapeView produced from the module alone; it is the presenter factory's
     * second argument.
     */
    private Provider<SignatureLandscapeView> signatureLandscapeRepository;

    /**
     * Cached, so each activity injected through one component instance shares one presenter.
     */
    private Provider<SignatureLandscapePresenter> presenterProvider;

    private GsonProvider gsonProvider;

    private AppConfigProvider appConfigProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ResourceManagerProvider resourceManagerProvider;

    private ApiServiceProvider apiServiceProvider;

    /**
     * build() needs both appComponent(AppComponent) and
     * activityModule(SignatureLandscapeModule), otherwise it throws IllegalStateException.
     */
    public static SignatureLandscapeComponentBuilder builder() {
        // Each call returns an independent builder with both inputs unset.
        return new SignatureLandscapeComponentBuilder();
    }

    /**
     * In the builder, the field activityModule holds the AppComponent and the field appComponent
     * holds the SignatureLandscapeModule; the lines below read them that way. Each provider is
     * assigned before the factories that capture it.
     */
    private void initialize(final SignatureLandscapeComponentBuilder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.activityModule);
        this.gsonProvider = new GsonProvider(builder.activityModule);
        this.applicationProvider = new ApplicationProvider(builder.activityModule);
        // Must come after the three providers above, which it captures.
        this.modelProvider = DoubleCheck.provider(SignatureLandscapeModelFactory.create(appConfigProvider, gsonProvider, applicationProvider));
        // The module turns the cached model into the SignatureLandscapeContract the presenter
        // receives. The presenter never gets modelProvider directly.
        this.signatureLandscapeView = DoubleCheck.provider(SignatureLandscapeModuleModelFactory.create(builder.appComponent, modelProvider));
        // Uses only the module, but it must still be assigned before the presenter factory below
        // captures it.
        this.signatureLandscapeRepository = DoubleCheck.provider(SignatureLandscapeViewFactory.create(builder.appComponent));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityModule);
        this.resourceManagerProvider = new ResourceManagerProvider(builder.activityModule);
        this.apiServiceProvider = new ApiServiceProvider(builder.activityModule);
        // Arguments in order: contract, view, RxErrorHandler, Application, AppManager and
        // ImageLoader providers.
        this.presenterProvider = DoubleCheck.provider(SignatureLandscapePresenterFactory.create(signatureLandscapeView, signatureLandscapeRepository, errorHandlerProvider, applicationProvider, resourceManagerProvider, apiServiceProvider));
    }

    @Override
    public void inject(SignatureLandscapeActivity activity) {
        // Delegates to injectActivity and ignores the instance it returns.
        injectActivity(activity);
    }

    private SignatureLandscapeActivity injectActivity(SignatureLandscapeActivity instance) {
        // The first get() creates the presenter through its factory and stores it; every later
        // call, from any activity, returns that stored presenter.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Private, so construction goes only through build(), after both null checks.
     */
    private DaggerSignatureLandscapeComponent(SignatureLandscapeComponentBuilder builder) {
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
            // Calls imageLoader() on each get() without caching; a null result raises
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies AppManager from appComponent.appManager() and is the presenter factory's fifth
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

    public static final class SignatureLandscapeComponentBuilder {
        /**
         * Holds the SignatureLandscapeModule set through activityModule(...).
         */
        private SignatureLandscapeModule appComponent;

        /**
         * Null until appComponent(...) runs; build() will not continue while it is null.
         */
        private AppComponent activityModule;

        private SignatureLandscapeComponentBuilder() {
        }

        public SignatureLandscapeComponentBuilder appComponent(AppComponent appComponent) {
            // Rejects null immediately, so build() can fail on this input only if the method was
            // never called.
            this.activityModule = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SignatureLandscapeActivityInjector build() {
            // The module is checked first, so if neither value is set the error names
            // SignatureLandscapeModule.
            if (appComponent == null) {
                throw new IllegalStateException(SignatureLandscapeModule.class.getCanonicalName() + " must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Both fields are read into providers during construction, so later setter calls do
            // not change the built component.
            return new DaggerSignatureLandscapeComponent(this);
        }

        public SignatureLandscapeComponentBuilder signatureLandscapeModule(SignatureLandscapeModule activityModule) {
            // Stored in the field named appComponent, which build() checks first and initialize
            // passes to both module factories.
            this.appComponent = Preconditions.checkNotNull(activityModule);
            return this;
        }
    }
}
