/*
 * Builds the injector that gives DataFragment a DataPresenter. The builder requires a DataModule
 * and an AppComponent. initialize creates cached providers for a RateModel (from the DataModule
 * and a DataModelFactory) and a DataHomeView (from the DataModule), and keeps the AppComponent
 * itself. Every inject call constructs a new DataPresenter from those two cached objects and then
 * sets its error handler, Application, AppManager and ImageLoader fields by calling the
 * AppComponent directly. The presenter itself is not cached.
 */
package app.di2;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import app.di.DataModelFactory;
import app.di.presenter.DataPresenterFactory;
import app.merchant.di.DataModule;
import app.merchant.di.DataRateModelFactory;
import app.merchant.di.DataRepositoryFactory;
import app.mvp.DataHomeView;
import app.mvp.RateModel;
import com.jess.arms.integration.IRepositoryManager;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseFragment_MembersInjector;
import com.caldemex.merchant.tool.mvp.presenter.DataPresenter;
import com.caldemex.merchant.tool.mvp.presenter.DataPresenterMembersInjector;
import com.caldemex.merchant.tool.mvp.ui.fragment.DataFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDataFragmentComponent implements DataFragmentInjector {
    private ApplicationProvider applicationProvider;

    /**
     * Not wrapped in DoubleCheck itself; it is passed only to the RateModel factory, which is
     * cached.
     */
    private DataModelFactory dataModelFactory;

    /**
     * Cached RateModel built from the DataModule and dataModelFactory; every presenter this
     * component creates receives the same instance.
     */
    private Provider<RateModel> dataViewProvider;

    /**
     * Cached DataHomeView taken from the DataModule and shared by every presenter this component
     * creates.
     */
    private Provider<DataHomeView> dataRepositoryProvider;

    private GsonProvider gsonProvider;

    private AppConfigProvider appConfigProvider;

    /**
     * Kept so that injectPresenter can call the AppComponent accessors directly on each injection,
     * instead of going through Provider wrappers.
     */
    private AppComponent appComponent;

    public static DataFragmentComponentBuilder builder() {
        return new DataFragmentComponentBuilder();
    }

    /**
     * The three AppComponent-backed providers are assigned before DataModelFactory captures them,
     * and dataModelFactory is assigned before the RateModel factory uses it.
     */
    private void initialize(final DataFragmentComponentBuilder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.dataModelFactory = DataModelFactory.create(appConfigProvider, gsonProvider, applicationProvider);
        this.dataViewProvider = DoubleCheck.provider(DataRateModelFactory.create(builder.dataModule, dataModelFactory));
        this.dataRepositoryProvider = DoubleCheck.provider(DataRepositoryFactory.create(builder.dataModule));

        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(DataFragment fragment) {
        injectFragment(fragment);
    }

    private DataFragment injectFragment(DataFragment instance) {
        // A new presenter is created on each call, so injecting the same fragment twice replaces
        // its presenter with a different instance that still shares the cached RateModel and
        // DataHomeView.
        MyBaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
        return instance;
    }

    private DataPresenter createPresenter() {
        // The presenter is built by its constructor with the RateModel first and the DataHomeView
        // second, and its member fields stay unset until injectPresenter returns.
        return injectPresenter(DataPresenterFactory.newInstance(dataViewProvider.get(), dataRepositoryProvider.get()));
    }

    private DataPresenter injectPresenter(DataPresenter instance) {
        // Each accessor result is null-checked; if one is null, a NullPointerException stops the
        // injection, the later fields stay unset and the fragment never receives the presenter.
        DataPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        DataPresenterMembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
        DataPresenterMembersInjector.injectAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        DataPresenterMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private DaggerDataFragmentComponent(DataFragmentComponentBuilder builder) {
        this.initialize(builder);
    }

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
     * Public, but its constructor is private, so a builder can be obtained only from builder().
     */
    public static final class DataFragmentComponentBuilder {
        private AppComponent appComponent;

        private DataModule dataModule;

        private DataFragmentComponentBuilder() {
        }

        public DataFragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DataFragmentComponentBuilder dataModule(DataModule dataModule) {
            // Rejects null immediately; the stored module is read by both the RateModel and
            // DataHomeView factories.
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public DataFragmentInjector build() {
            // The DataModule is checked before the AppComponent, so if neither is set the error
            // names DataModule.
            if (dataModule == null) {
                throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The component reads both fields during construction, so later setter calls on this
            // builder do not affect it.
            return new DaggerDataFragmentComponent(this);
        }
    }


}
