/*
 * Builds the presenter for BindMachineActivity from two inputs, a BindMachineModule and an
 * AppComponent, and stores it on the activity. initialize() wraps the AppComponent's repository
 * manager, Gson and Application as providers and feeds them to BindMachineModelFactory. The module
 * and that model provider then go to BindMachineModuleModelFactory, and the module alone goes to
 * BindMachineViewFactory. Those two outputs join the error handler, app manager, image loader and
 * Application wrappers in BindMachinePresenterFactory. The model, contract, view and presenter
 * providers each yield one shared object per component, while the six AppComponent wrappers query
 * the component on every get(). Callers set both inputs on the Builder, call build(), then call
 * inject().
 */
package app.di2;

import android.app.Application;

import app.di.BindMachineModelFactory;
import app.di.presenter.BindMachinePresenterFactory;
import app.merchant.di.BindMachineModuleModelFactory;
import app.merchant.di.BindMachineModule;
import app.merchant.di.BindMachineViewFactory;
import app.mvp.BindMachineContract;
import app.mvp.BindMachineView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.BindMachineModel;
import com.caldemex.merchant.tool.mvp.presenter.BindMachinePresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.BindMachineActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

/**
 * {@link BindMachineActivityInjector} 实现类，由 Dagger2 自动生成
 */
public final class DaggerBindMachineComponent implements BindMachineActivityInjector {
    /**
     * Cached model; its only consumer in this component is bindMachineModel2Provider, which pairs
     * it with the module.
     */
    private Provider<BindMachineModel> bindMachineModelProvider;

    private Provider<BindMachineContract> bindMachineModel2Provider;

    private Provider<BindMachineView> bindMachineViewProvider;

    private Provider<BindMachinePresenter> bindMachinePresenterProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Holds the IRepositoryManager wrapper. It is the first argument to
     * BindMachineModelFactory.create, followed by gsonProvider2, which holds the Gson wrapper.
     */
    private ApiServiceProvider gsonProvider;

    private GsonProvider gsonProvider2;

    private ErrorHandlerProvider errorHandlerProvider;

    private AppManagerProvider appManagerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    /**
     * Only Builder.build() calls this private constructor, after both null checks, so initialize
     * always receives a module and an AppComponent.
     */
    private DaggerBindMachineComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Steps run in dependency order. A provider field read before its assignment is still null,
     * and that null would be captured by the factory that takes it. For example, creating
     * bindMachineModelProvider before the three wrappers would pass it three nulls.
     */
    private void initialize(final Builder builder) {

        this.gsonProvider = new ApiServiceProvider(builder.appComponent);
        this.gsonProvider2 = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck.provider keeps the first model the factory returns and hands back that same
        // object on later get() calls of this component.
        this.bindMachineModelProvider =
                DoubleCheck.provider(
                        BindMachineModelFactory.create(gsonProvider, gsonProvider2, applicationProvider));

        // builder.bindMachineModule feeds both this factory and the view factory below, so
        // both draw on the same object.
        this.bindMachineModel2Provider =
                DoubleCheck.provider(
                        BindMachineModuleModelFactory.create(builder.bindMachineModule, bindMachineModelProvider));

        this.bindMachineViewProvider =
                DoubleCheck.provider(
                        BindMachineViewFactory.create(
                                builder.bindMachineModule));

        // Only the presenter factory uses the error handler, app manager and image loader
        // wrappers. Like the other AppComponent wrappers, they are not cached and ask appComponent
        // again on each get().
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // Assigned last because it takes six providers set above. Because of DoubleCheck,
        // inject(a) followed by inject(b) on the same component gives both activities the
        // presenter created during the first call.
        this.bindMachinePresenterProvider =
                DoubleCheck.provider(
                        BindMachinePresenterFactory.create(
                                bindMachineModel2Provider,
                                bindMachineViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider));
    }

    @Override
    public void inject(BindMachineActivity bindMachineActivity) {
        injectPresenter(bindMachineActivity);
    }

    private BindMachineActivity injectPresenter(BindMachineActivity instance) {
        // get() is evaluated before injectMPresenter runs, so on the first inject the presenter is
        // created here. Any exception from building it is thrown before the activity is touched.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, bindMachinePresenterProvider.get());
        return instance;
    }

    /**
     * The constructor only stores appComponent, so application() is called and null-checked on
     * each get(). build() can therefore succeed even when application() would return null, with
     * the failure deferred to the first get().
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from appComponent.application() throws NullPointerException with this message instead
            // of reaching a consumer.
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies repositoryManager() to the model factory. Like every wrapper here, it is not
     * cached, so each get() calls appComponent again.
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
     * Holds the two inputs until build(). initialize reads these fields directly, so both setters
     * must be called first.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private BindMachineModule bindMachineModule;

        private Builder() {
        }

        /**
         * The module is checked first, so with both inputs missing the message reads
         * "app.merchant.di.BindMachineModule must be set".
         */
        public BindMachineActivityInjector build() {
            if (bindMachineModule == null) {
                throw new IllegalStateException(BindMachineModule.class.getCanonicalName() + " must be set");
            }
            // Example: builder().bindMachineModule(m).build() passes the first check and throws
            // IllegalStateException "com.jess.arms.di.component.AppComponent must be set".
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The component reads the builder's fields once, during construction, so calling a
            // setter after build() does not change a component already returned.
            return new DaggerBindMachineComponent(this);
        }
        
        public Builder bindMachineModule(BindMachineModule bindMachineModule) {
            // A null module throws NullPointerException here at once instead of at build(). A
            // second call replaces the earlier module.
            this.bindMachineModule = Preconditions.checkNotNull(bindMachineModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
