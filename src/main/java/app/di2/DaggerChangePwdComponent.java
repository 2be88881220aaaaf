/*
 * Assembles ChangePwdPresenter for ChangePwdActivity from a ChangePwdModule and an AppComponent.
 * The AppComponent is adapted into six null-checking provider wrappers, and the repository
 * manager, Gson and Application wrappers build a cached ChangePwdModel. ChangePwdContractFactory
 * combines that model with the module into a PasswordModel, while ChangePwdRepositoryFactory makes
 * a ProgressView from the module alone. ChangePwdPresenterFactory takes those two plus the error
 * handler, Application, app manager and image loader wrappers. injectActivity() pulls the
 * presenter, created once per component, and assigns it through MyBaseActivity_MembersInjector.
 */
package app.di2;

import android.app.Application;

import app.di.ChangePwdModelFactory;
import app.di.presenter.ChangePwdPresenterFactory;
import app.merchant.di.ChangePwdContractFactory;
import app.merchant.di.ChangePwdModule;
import app.merchant.di.ChangePwdRepositoryFactory;
import app.mvp.PasswordModel;
import app.mvp.ProgressView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.ChangePwdModel;
import com.caldemex.merchant.tool.mvp.presenter.ChangePwdPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.ChangePwdActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

/**
 * {@link ChangePwdActivityInjector} 实现类，由 Dagger2 自动生成
 */
public final class DaggerChangePwdComponent implements ChangePwdActivityInjector {
    /**
     * Cached ChangePwdModel; its only consumer here is passwordModelProvider.
     */
    private Provider<ChangePwdModel> changePwdModelInstanceProvider;

    /**
     * PasswordModel provider; the first input of the presenter factory.
     */
    private Provider<PasswordModel> passwordModelProvider;

    /**
     * ProgressView provider; it depends on the module only, not on the AppComponent.
     */
    private Provider<ProgressView> progressViewProvider;

    private Provider<ChangePwdPresenter> changePwdPresenterProvider;

    private ApiServiceProvider apiServiceProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private AppManagerProvider appManagerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    /**
     * Private; Builder.build() is the only caller, so both inputs are non-null when initialize
     * runs.
     */
    private DaggerChangePwdComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The wrappers come first because ChangePwdModelFactory.create reads these three fields,
        // which would still be null if it ran earlier.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.changePwdModelInstanceProvider =
                DoubleCheck.provider(
                        ChangePwdModelFactory.create(apiServiceProvider, gsonProvider, applicationProvider));

        // builder.changePwdModule is passed here and to ChangePwdRepositoryFactory below, so both
        // derive from one module object.
        this.passwordModelProvider =
                DoubleCheck.provider(
                        ChangePwdContractFactory.create(builder.changePwdModule, changePwdModelInstanceProvider));

        this.progressViewProvider =
                DoubleCheck.provider(
                        ChangePwdRepositoryFactory.create(builder.changePwdModule));

        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // Assigned last, since all six of its inputs must exist. DoubleCheck makes every later
        // get() on this component return the presenter from the first call, so two injectActivity
        // calls share one presenter.
        this.changePwdPresenterProvider =
                DoubleCheck.provider(
                        ChangePwdPresenterFactory.create(
                                passwordModelProvider,
                                progressViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider));
    }

    @Override
    public void injectActivity(ChangePwdActivity changePwdActivity) {
        // Delegates and drops the returned activity; the only effect is the presenter assignment.
        injectPresenter(changePwdActivity);
    }

    private ChangePwdActivity injectPresenter(ChangePwdActivity instance) {
        // Presenter creation happens in get(), before injectMPresenter, so a failure while
        // building it leaves the activity unchanged.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, changePwdPresenterProvider.get());
        return instance;
    }

    /**
     * Holds only the AppComponent. application() is called and checked on every get(), so a null
     * is seen at first use, not when the component is built.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from appComponent.application() throws NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * repositoryManager() wrapper; the first argument to ChangePwdModelFactory.create.
     */
    private static class ApiServiceProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies appManager() to the presenter factory, asking appComponent anew on every get().
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two required inputs. Both setters reject null and return this for chaining.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private ChangePwdModule changePwdModule;

        private Builder() {
        }

        public ChangePwdActivityInjector build() {
            // Example: build() with only appComponent set throws IllegalStateException
            // "app.merchant.di.ChangePwdModule must be set", because the module is checked before
            // the AppComponent.
            if (changePwdModule == null) {
                throw new IllegalStateException(ChangePwdModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The component reads what it needs during construction, so later setter calls on this
            // builder leave it unchanged.
            return new DaggerChangePwdComponent(this);
        }

        public Builder changePwdModule(ChangePwdModule changePwdModule) {
            // A second call replaces the earlier module; a null one throws NullPointerException
            // here.
            this.changePwdModule = Preconditions.checkNotNull(changePwdModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
