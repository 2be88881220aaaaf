/*
 * Produces the PurchaseOrderPresenter for PurchaseOrderActivity from a
 * PurchaseOrderPresenterModule and an AppComponent. initialize() wraps six AppComponent lookups as
 * providers and caches a PurchaseOrderModel built from the repository manager, Gson and
 * Application wrappers. It then derives a PurchaseOrderContract from the module plus that model,
 * and a PurchaseOrderView from the module alone. PurchaseOrderPresenterFactory combines those two
 * with the error handler, Application, app manager and image loader wrappers. inject() fetches the
 * presenter, created at most once per component, and sets it through
 * MyBaseActivity_MembersInjector; both builder inputs must be set before build().
 */
package app.di2;

import android.app.Application;

import app.di.PurchaseOrderModelFactory;
import app.di.presenter.PurchaseOrderPresenterFactory;
import app.merchant.di.PurchaseOrderContractFactory;
import app.merchant.di.PurchaseOrderPresenterModule;
import app.merchant.di.SettingRepositoryFactory;
import app.mvp.PurchaseOrderContract;
import app.mvp.PurchaseOrderView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.PurchaseOrderModel;
import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.PurchaseOrderActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

/**
 * {@link PurchaseOrderActivityInjector} 实现类，由 Dagger2 自动生成
 */
public final class DaggerPurchaseOrderComponent implements PurchaseOrderActivityInjector {
    /**
     * Cached PurchaseOrderModel; PurchaseOrderContractFactory pairs it with the module.
     */
    private Provider<PurchaseOrderModel> purchaseOrderModelProvider;

    /**
     * PurchaseOrderContract provider; the first argument of the presenter factory.
     */
    private Provider<PurchaseOrderContract> purchaseOrderContractProvider;

    /**
     * The PurchaseOrderView comes from SettingRepositoryFactory, which is fed only the module.
     */
    private Provider<PurchaseOrderView> purchaseOrderViewProvider;

    private Provider<PurchaseOrderPresenter> purchaseOrderPresenterProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Although declared after applicationProvider, this is assigned first in initialize. Only the
     * assignment order affects which fields are non-null when a factory reads them.
     */
    private ApiServiceProvider apiServiceProvider;

    private GsonProvider gsonProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private AppManagerProvider appManagerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    /**
     * Only Builder.build() constructs this, after its null checks.
     */
    private DaggerPurchaseOrderComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The three wrappers come first because PurchaseOrderModelFactory.create reads them; if it
        // ran earlier, it would receive null fields.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck.provider returns the first model created and reuses it for later get() calls
        // on this component.
        this.purchaseOrderModelProvider =
                DoubleCheck.provider(
                        PurchaseOrderModelFactory.create(apiServiceProvider, gsonProvider, applicationProvider));

        // builder.purchaseOrderPresenterModule is passed both here and to SettingRepositoryFactory
        // below, so both share one object.
        this.purchaseOrderContractProvider =
                DoubleCheck.provider(
                        PurchaseOrderContractFactory.create(builder.purchaseOrderPresenterModule, purchaseOrderModelProvider));

        this.purchaseOrderViewProvider =
                DoubleCheck.provider(
                        SettingRepositoryFactory.create(builder.purchaseOrderPresenterModule));

        // These three wrappers serve only the presenter factory and are not cached.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // Built last from six providers assigned above. Example: inject(a) then inject(b) on one
        // component gives both activities the same PurchaseOrderPresenter.
        this.purchaseOrderPresenterProvider =
                DoubleCheck.provider(
                        PurchaseOrderPresenterFactory.create(
                                purchaseOrderContractProvider,
                                purchaseOrderViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider));
    }

    @Override
    public void inject(PurchaseOrderActivity purchaseOrderActivity) {
        // Ignores the returned activity; the only effect is setting the presenter.
        injectPresenter(purchaseOrderActivity);
    }

    private PurchaseOrderActivity injectPresenter(PurchaseOrderActivity instance) {
        // get() runs before injectMPresenter, so building the presenter, and any exception it
        // throws, happens before the activity is modified.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, purchaseOrderPresenterProvider.get());
        return instance;
    }

    /**
     * Stores the AppComponent only. application() is looked up and null-checked on every get(), so
     * build() succeeds even if it would return null, and the error appears at first use.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from appComponent.application() becomes a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * repositoryManager() wrapper; the first argument of PurchaseOrderModelFactory.create.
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

    /**
     * Supplies imageLoader() to the presenter factory; each get() queries appComponent again.
     */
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
     * Gathers the module and AppComponent that initialize reads directly from these fields.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private PurchaseOrderPresenterModule purchaseOrderPresenterModule;

        private Builder() {
        }

        /**
         * purchaseOrderPresenterModule is checked before appComponent, so if neither was set the
         * message reads "app.merchant.di.PurchaseOrderPresenterModule must be set".
         */
        public PurchaseOrderActivityInjector build() {
            if (purchaseOrderPresenterModule == null) {
                throw new IllegalStateException(PurchaseOrderPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Setter calls after this point do not affect the returned component, since its
            // constructor has already read both fields.
            return new DaggerPurchaseOrderComponent(this);
        }

        public Builder purchaseOrderPresenterModule(PurchaseOrderPresenterModule purchaseOrderPresenterModule) {
            // A null module throws NullPointerException here; a repeated call replaces the earlier
            // module.
            this.purchaseOrderPresenterModule = Preconditions.checkNotNull(purchaseOrderPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // The same rule applies to the AppComponent, which all six wrappers share.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
