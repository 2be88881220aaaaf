/*
 * Creates the ChangePhonePresenter for ChangePhoneActivity from a ChangePhoneModule and an
 * AppComponent and assigns it through MyBaseActivity_MembersInjector. initialize() turns the
 * AppComponent into six provider wrappers and builds a cached ChangePhoneModel from the repository
 * manager, Gson and Application wrappers. It then derives a ProfileModel from the module plus that
 * model, and a NoDataView from the module alone. Those two, with the error handler, Application,
 * app manager and image loader wrappers, feed ChangePhonePresenterFactory. Only the four
 * DoubleCheck providers cache their result; callers must supply both inputs before build() and
 * then call injectActivity().
 */
package app.di2;

import android.app.Application;

import app.di.ChangePhoneModelFactory;
import app.di.presenter.ChangePhonePresenterFactory;
import app.merchant.di.AppRepositoryFactory;
import app.merchant.di.ChangePhoneModuleModelFactory;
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
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

/**
 * {@link ChangePhoneActivityInjector} 实现类，由 Dagger2 自动生成
 */
public final class DaggerChangePhoneComponent implements ChangePhoneActivityInjector {
    /**
     * Cached ChangePhoneModel. It is passed with the module to ChangePhoneModuleModelFactory,
     * which yields changePhoneModelProvider.
     */
    private Provider<ChangePhoneModel> changePhoneModelInstanceProvider;

    /**
     * ProfileModel provider; the first argument of the presenter factory.
     */
    private Provider<ProfileModel> changePhoneModelProvider;

    /**
     * NoDataView provider from AppRepositoryFactory; the second argument of the presenter factory.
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
     * Reached only from Builder.build(), after both inputs have been checked for null.
     */
    private DaggerChangePhoneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The three wrappers the model needs come first. Creating changePhoneModelInstanceProvider
        // before them would hand ChangePhoneModelFactory.create three null fields.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.changePhoneModelInstanceProvider =
                DoubleCheck.provider(
                        ChangePhoneModelFactory.create(apiServiceProvider, gsonProvider, applicationProvider));

        // This factory and AppRepositoryFactory below both receive builder.changePhoneModule, so
        // both derive from the same module object.
        this.changePhoneModelProvider =
                DoubleCheck.provider(
                        ChangePhoneModuleModelFactory.create(builder.changePhoneModule, changePhoneModelInstanceProvider));

        this.changePhoneRepositoryProvider =
                DoubleCheck.provider(
                        AppRepositoryFactory.create(builder.changePhoneModule));

        // Only the presenter factory uses these three wrappers, so they are created just before
        // it.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // DoubleCheck gives one presenter per component: two injectActivity calls on the same
        // component set the same ChangePhonePresenter on both activities.
        this.changePhonePresenterProvider =
                DoubleCheck.provider(
                        ChangePhonePresenterFactory.create(
                                changePhoneModelProvider,
                                changePhoneRepositoryProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider));
    }

    @Override
    public void injectActivity(ChangePhoneActivity changePhoneActivity) {
        injectPresenter(changePhoneActivity);
    }

    private ChangePhoneActivity injectPresenter(ChangePhoneActivity instance) {
        // The presenter is obtained before injectMPresenter runs, so on the first call it is built
        // here. Any error from building it arises before the activity is changed.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, changePhonePresenterProvider.get());
        return instance;
    }

    /**
     * The constructor only keeps appComponent. application() is looked up and null-checked on each
     * get() and never cached, so a null is reported at first use rather than in build().
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from appComponent.application() throws NullPointerException with this message.
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps repositoryManager(); the first argument to ChangePhoneModelFactory.create.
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
     * Supplies rxErrorHandler() to the presenter factory only. It is not cached, so each get()
     * asks appComponent again.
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
     * Collects the module and the AppComponent, which initialize reads directly. Neither field can
     * be set back to null, because both setters reject null.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private ChangePhoneModule changePhoneModule;

        private Builder() {
        }

        public ChangePhoneActivityInjector build() {
            // The module is checked before the AppComponent, so with neither set the message reads
            // "app.merchant.di.ChangePhoneModule must be set".
            if (changePhoneModule == null) {
                throw new IllegalStateException(ChangePhoneModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Later setter calls on this builder do not reach the returned component, which read
            // both fields during construction.
            return new DaggerChangePhoneComponent(this);
        }

        public Builder changePhoneModule(ChangePhoneModule changePhoneModule) {
            // A null argument throws NullPointerException immediately; calling this twice keeps
            // the second module.
            this.changePhoneModule = Preconditions.checkNotNull(changePhoneModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
