package app.di2;

import android.app.Application;

import app.di.PurchaseOrderModelFactory;
import app.di.presenter.PurchaseOrderPresenterFactory;
import app.merchant.di.PurchaseOrderContractFactory;
import app.merchant.di.PurchaseOrderPresenter2;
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

/**
 * {@link PurchaseOrderActivityInjector} 实现类，由 Dagger2 自动生成
 */
public final class DaggerPurchaseOrderComponent implements PurchaseOrderActivityInjector {
    /**
     * All provider fields are assigned once, inside initialize during construction, and never
     * change afterwards.
     */
    private Provider<PurchaseOrderModel> purchaseOrderModelProvider;

    private Provider<PurchaseOrderContract> purchaseOrderContractProvider;

    /**
     * Typed as PurchaseOrderView although its value is built by SettingRepositoryFactory further
     * down.
     */
    private Provider<PurchaseOrderView> purchaseOrderViewProvider;

    private Provider<PurchaseOrderPresenter> purchaseOrderPresenterProvider;

    private ApplicationProvider applicationProvider;

    private ApiServiceProvider apiServiceProvider;

    private GsonProvider gsonProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private AppManagerProvider appManagerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    /**
     * Private so the only route in is Builder.build, after both required inputs have been checked.
     */
    private DaggerPurchaseOrderComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call reads fields assigned on earlier lines; an unassigned field is still null,
     * so reordering these lines would hand null to a factory.
     */
    private void initialize(final Builder builder) {

        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Needs apiServiceProvider, gsonProvider and applicationProvider from the three lines
        // above.
        this.purchaseOrderModelProvider =
                h4.a_2.b(
                        PurchaseOrderModelFactory.create(apiServiceProvider, gsonProvider, applicationProvider));

        // builder.purchaseOrderPresenter2 is passed both here and to SettingRepositoryFactory
        // below, so both share one object.
        this.purchaseOrderContractProvider =
                h4.a_2.b(
                        PurchaseOrderContractFactory.create(builder.purchaseOrderPresenter2, purchaseOrderModelProvider));

        this.purchaseOrderViewProvider =
                h4.a_2.b(
                        SettingRepositoryFactory.create(builder.purchaseOrderPresenter2));

        // Only the presenter factory uses these three, so they simply have to come before it.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // Must stay last, since it consumes the contract, view and appComponent providers assigned
        // above.
        this.purchaseOrderPresenterProvider =
                h4.a_2.b(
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
        injectPresenter(purchaseOrderActivity);
    }

    /**
     * Sets only mPresenter and returns the same activity instance.
     */
    private PurchaseOrderActivity injectPresenter(PurchaseOrderActivity instance) {
        // The presenter is obtained from its provider here, at inject time, not during
        // construction.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, purchaseOrderPresenterProvider.get());
        return instance;
    }

    /**
     * Nested providers keep just the appComponent reference and query it on every get(); building
     * one does not call appComponent.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final h2.a_2 appComponent;

        ApplicationProvider(h2.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from appComponent.d() becomes a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                    appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApiServiceProvider implements Provider<n2.i_2> {
        private final h2.a_2 appComponent;

        ApiServiceProvider(h2.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public n2.i_2 get() {
            return Preconditions.checkNotNull(
                    appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final h2.a_2 appComponent;

        GsonProvider(h2.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final h2.a_2 appComponent;

        ErrorHandlerProvider(h2.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<k2.c_2> {
        private final h2.a_2 appComponent;

        AppManagerProvider(h2.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k2.c_2 get() {
            return Preconditions.checkNotNull(
                    appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<n2.d> {
        private final h2.a_2 appComponent;

        ImageLoaderProvider(h2.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public n2.d get() {
            return Preconditions.checkNotNull(
                    appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private h2.a_2 appComponent;

        private PurchaseOrderPresenter2 purchaseOrderPresenter2;

        private Builder() {
        }

        /**
         * purchaseOrderPresenter2 is checked before appComponent, so if neither was set the
         * message reads "app.merchant.di.PurchaseOrderPresenter2 must be set".
         */
        public PurchaseOrderActivityInjector build() {
            if (purchaseOrderPresenter2 == null) {
                throw new IllegalStateException(PurchaseOrderPresenter2.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerPurchaseOrderComponent(this);
        }

        public Builder purchaseOrderPresenter2(PurchaseOrderPresenter2 purchaseOrderPresenter2) {
            // Throws NullPointerException immediately on null; a later call overwrites the earlier
            // value.
            this.purchaseOrderPresenter2 = Preconditions.checkNotNull(purchaseOrderPresenter2);
            return this;
        }

        public Builder appComponent(h2.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
