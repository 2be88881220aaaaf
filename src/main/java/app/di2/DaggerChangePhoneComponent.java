package app.di2;

import android.app.Application;

import app.di.ChangePhoneModelFactory;
import app.di.presenter.ChangePhonePresenterFactory;
import app.merchant.di.AppRepositoryFactory;
import app.merchant.di.ChangePhoneModelFactory2;
import app.merchant.di.ChangePhoneModule;
import app.mvp.NoDataView;
import app.mvp.ProfileModel;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.ChangePhoneModel;
import com.caldemex.merchant.tool.mvp.presenter.ChangePhonePresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.ChangePhoneActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link ChangePhoneActivityInjector} 实现类，由 Dagger2 自动生成
 */
public final class DaggerChangePhoneComponent implements ChangePhoneActivityInjector {
    /**
     * The ChangePhoneModel provider feeds the ProfileModel provider below, and each field is
     * assigned once in initialize.
     */
    private Provider<ChangePhoneModel> changePhoneModelInstanceProvider;

    private Provider<ProfileModel> changePhoneModelProvider;

    /**
     * Typed as NoDataView although its value comes from AppRepositoryFactory.
     */
    private Provider<NoDataView> changePhoneRepositoryProvider;

    private Provider<ChangePhonePresenter> changePhonePresenterProvider;

    private ApiServiceProvider apiServiceProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private AppManagerProvider appManagerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    /**
     * Private so instances exist only through Builder.build, which has already checked both
     * inputs.
     */
    private DaggerChangePhoneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Lines must keep this order. Every create call reads fields assigned earlier, and a field not
     * yet set is null, so moving a line up would pass null into a factory.
     */
    private void initialize(final Builder builder) {

        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Uses the three appComponent-backed providers created just above.
        this.changePhoneModelInstanceProvider =
                h4.a_2.b(
                        ChangePhoneModelFactory.create(apiServiceProvider, gsonProvider, applicationProvider));

        // builder.changePhoneModule is given to both this factory and AppRepositoryFactory, so
        // both work from the same module object.
        this.changePhoneModelProvider =
                h4.a_2.b(
                        ChangePhoneModelFactory2.create(builder.changePhoneModule, changePhoneModelInstanceProvider));

        this.changePhoneRepositoryProvider =
                h4.a_2.b(
                        AppRepositoryFactory.create(builder.changePhoneModule));

        // These three serve only the presenter factory and just need to precede it.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // Created last because it takes the model, view and appComponent providers assigned above.
        this.changePhonePresenterProvider =
                h4.a_2.b(
                        ChangePhonePresenterFactory.create(
                                changePhoneModelProvider,
                                changePhoneRepositoryProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider));
    }

    /**
     * Named injectActivity to match ChangePhoneActivityInjector, unlike the inject used by sibling
     * components.
     */
    @Override
    public void injectActivity(ChangePhoneActivity changePhoneActivity) {
        injectPresenter(changePhoneActivity);
    }

    /**
     * Only mPresenter is written; the same activity is returned.
     */
    private ChangePhoneActivity injectPresenter(ChangePhoneActivity instance) {
        // The presenter comes from its provider at inject time, not when the component is built.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, changePhonePresenterProvider.get());
        return instance;
    }

    /**
     * Each nested provider holds only appComponent and calls it on every get(), so construction
     * alone never queries it.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final h2.a_2 appComponent;

        ApplicationProvider(h2.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from appComponent.d() throws NullPointerException with this message.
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

        private ChangePhoneModule changePhoneModule;

        private Builder() {
        }

        /**
         * changePhoneModule is checked first, so with both missing the message reads
         * "app.merchant.di.ChangePhoneModule must be set".
         */
        public ChangePhoneActivityInjector build() {
            if (changePhoneModule == null) {
                throw new IllegalStateException(ChangePhoneModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        h2.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangePhoneComponent(this);
        }

        public Builder changePhoneModule(ChangePhoneModule changePhoneModule) {
            // Rejects null at once with NullPointerException; calling it twice keeps the second
            // value.
            this.changePhoneModule = Preconditions.checkNotNull(changePhoneModule);
            return this;
        }

        public Builder appComponent(h2.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
