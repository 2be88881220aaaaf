/*
 * Supplies PurchaseOrderImageActivity with a PurchaseOrderImagePresenter built from a
 * PurchaseOrderImageModule and an AppComponent. The nested Builder collects both inputs and passes
 * itself to the private constructor. Its initialize() adapts the AppComponent into six
 * null-checking wrappers and caches a PurchaseOrderImageModel made from the repository manager,
 * Gson and Application wrappers. It then derives a contract from the module plus that model, and a
 * view from the module alone. The presenter factory combines those with the error handler,
 * Application, app manager and image loader wrappers. inject() pulls the cached presenter and sets
 * it through MyBaseActivity_MembersInjector; the four DoubleCheck providers are the only ones that
 * cache.
 */
package app.di2;

import android.app.Application;

import app.di.PurchaseOrderImageModelFactory;
import app.di.presenter.PurchaseOrderImagePresenterFactory;
import app.merchant.di.PurchaseOrderImageContractFactory;
import app.merchant.di.PurchaseOrderImageModule;
import app.merchant.di.PurchaseOrderImageRepositoryFactory;
import app.mvp.PurchaseOrderImageContract;
import app.mvp.PurchaseOrderImageView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.PurchaseOrderImageModel;
import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderImagePresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.PurchaseOrderImageActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

/**
 * {@link PurchaseOrderImageActivityInjector} 实现类，由 Dagger2 自动生成
 */
public final class PurchaseOrderImageComponentBuilder implements PurchaseOrderImageActivityInjector {
    /**
     * Cached model; its sole consumer is purchaseOrderImageContractProvider.
     */
    private Provider<PurchaseOrderImageModel> purchaseOrderImageModelProvider;

    private Provider<PurchaseOrderImageContract> purchaseOrderImageContractProvider;

    /**
     * View provider from PurchaseOrderImageRepositoryFactory; it needs only the module.
     */
    private Provider<PurchaseOrderImageView> purchaseOrderImageViewProvider;

    /**
     * Cached presenter; every inject on one instance of this class receives the same object.
     */
    private Provider<PurchaseOrderImagePresenter> purchaseOrderImagePresenterProvider;

    private ApplicationProvider applicationProvider;

    private ApiServiceProvider apiServiceProvider;

    private GsonProvider gsonProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private AppManagerProvider appManagerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    /**
     * Private; only the nested Builder's build() creates instances, after checking both inputs.
     */
    private PurchaseOrderImageComponentBuilder(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers start here: builder(), then both setters, then build().
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The model's three wrappers are assigned before the model provider that captures them.
        // Reversing the order would pass null fields to PurchaseOrderImageModelFactory.create.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck keeps the first model and returns it on later get() calls.
        this.purchaseOrderImageModelProvider =
                DoubleCheck.provider(
                        PurchaseOrderImageModelFactory.create(apiServiceProvider, gsonProvider, applicationProvider));

        // builder.purchaseOrderImageModule goes to this factory and to the view factory below,
        // so both share one object.
        this.purchaseOrderImageContractProvider =
                DoubleCheck.provider(
                        PurchaseOrderImageContractFactory.create(builder.purchaseOrderImageModule, purchaseOrderImageModelProvider));

        this.purchaseOrderImageViewProvider =
                DoubleCheck.provider(
                        PurchaseOrderImageRepositoryFactory.create(builder.purchaseOrderImageModule));

        // The error handler, app manager and image loader wrappers are needed only by the
        // presenter factory, so they are created just before it.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // Assigned after all six inputs exist. Example: inject(a) and then inject(b) on one
        // instance of this class hand both activities the presenter created by the first call.
        this.purchaseOrderImagePresenterProvider =
                DoubleCheck.provider(
                        PurchaseOrderImagePresenterFactory.create(
                                purchaseOrderImageContractProvider,
                                purchaseOrderImageViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider));
    }

    @Override
    public void inject(PurchaseOrderImageActivity purchaseOrderImageActivity) {
        // The activity returned by injectPresenter is discarded.
        injectPresenter(purchaseOrderImageActivity);
    }

    private PurchaseOrderImageActivity injectPresenter(PurchaseOrderImageActivity instance) {
        // The presenter is fetched before injectMPresenter runs, so any failure while creating it
        // occurs before the activity is changed.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, purchaseOrderImagePresenterProvider.get());
        return instance;
    }

    /**
     * Only stores appComponent. Each get() calls application() again and checks it, so a null
     * shows up at first use rather than in build().
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from appComponent.application() throws NullPointerException with this message rather
            // than reaching a consumer.
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * repositoryManager() wrapper; the first argument of PurchaseOrderImageModelFactory.create.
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

    /**
     * rxErrorHandler() wrapper used by the presenter factory; it is not cached.
     */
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
     * Holds the module and AppComponent until build(); initialize reads these fields directly.
     */
    public static final class Builder {
        private PurchaseOrderImageModule purchaseOrderImageModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The presenter2 check runs first even though appComponent is declared after it, so with
         * both missing the message reads "app.merchant.di.PurchaseOrderImageModule must be
         * set".
         */
        public PurchaseOrderImageActivityInjector build() {
            if (purchaseOrderImageModule == null) {
                throw new IllegalStateException(PurchaseOrderImageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                // Example: builder().purchaseOrderImageModule(m).build() throws
                // IllegalStateException "com.jess.arms.di.component.AppComponent must be set".
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The new instance reads the builder's fields during construction, so later setter
            // calls do not change it.
            return new PurchaseOrderImageComponentBuilder(this);
        }

        public Builder purchaseOrderImageModule(PurchaseOrderImageModule purchaseOrderImageModule) {
            // Null is rejected with NullPointerException at once; a second call overwrites the
            // first module.
            this.purchaseOrderImageModule = Preconditions.checkNotNull(purchaseOrderImageModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // The same null rule applies to the AppComponent shared by all six wrappers.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
