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

/**
 * {@link ChangePwdActivityInjector} 实现类，由 Dagger2 自动生成
 */
public final class DaggerChangePwdComponent implements ChangePwdActivityInjector {
    /**
     * The ChangePwdModel provider feeds the PasswordModel provider below; every field is assigned
     * once in initialize.
     */
    private Provider<ChangePwdModel> changePwdModelInstanceProvider;

    private Provider<PasswordModel> passwordModelProvider;

    /**
     * Typed as ProgressView although ChangePwdRepositoryFactory builds its value.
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
     * Private so that only Builder.build, after its null checks, can create an instance.
     */
    private DaggerChangePwdComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every create call reads fields assigned on earlier lines; an unassigned field is still null,
     * so reordering would pass null into a factory.
     */
    private void initialize(final Builder builder) {
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Requires the three appComponent-backed providers from the lines just above.
        this.changePwdModelInstanceProvider =
                h4.a_2.b(
                        ChangePwdModelFactory.create(apiServiceProvider, gsonProvider, applicationProvider));

        // builder.changePwdModule is shared by this factory and ChangePwdRepositoryFactory, so
        // both use the same module object.
        this.passwordModelProvider =
                h4.a_2.b(
                        ChangePwdContractFactory.create(builder.changePwdModule, changePwdModelInstanceProvider));

        this.progressViewProvider =
                h4.a_2.b(
                        ChangePwdRepositoryFactory.create(builder.changePwdModule));

        // Used only by the presenter factory, so these three need only come before it.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // Kept last because it consumes the password model, progress view and appComponent
        // providers above.
        this.changePwdPresenterProvider =
                h4.a_2.b(
                        ChangePwdPresenterFactory.create(
                                passwordModelProvider,
                                progressViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider));
    }

    /**
     * Named injectActivity to match ChangePwdActivityInjector rather than inject.
     */
    @Override
    public void injectActivity(ChangePwdActivity changePwdActivity) {
        injectPresenter(changePwdActivity);
    }

    /**
     * Only mPresenter is set; the same activity is returned.
     */
    private ChangePwdActivity injectPresenter(ChangePwdActivity instance) {
        // The presenter is obtained from its provider at inject time, not during construction.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, changePwdPresenterProvider.get());
        return instance;
    }

    /**
     * Each nested provider keeps just appComponent and calls it on every get(), so construction
     * alone never queries it.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final h2.a_2 appComponent;

        ApplicationProvider(h2.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from appComponent.d() throws NullPointerException carrying this message.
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

        private ChangePwdModule changePwdModule;

        private Builder() {
        }

        /**
         * changePwdModule is checked first, so with both missing the message reads
         * "app.merchant.di.ChangePwdModule must be set".
         */
        public ChangePwdActivityInjector build() {
            if (changePwdModule == null) {
                throw new IllegalStateException(ChangePwdModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(h2.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangePwdComponent(this);
        }

        public Builder changePwdModule(ChangePwdModule changePwdModule) {
            // Rejects null immediately with NullPointerException; a second call overwrites the
            // first value.
            this.changePwdModule = Preconditions.checkNotNull(changePwdModule);
            return this;
        }

        public Builder appComponent(h2.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
