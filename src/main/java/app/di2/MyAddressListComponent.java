/*
 * Builds and hands MyAddressListActivity its presenter. This class implements
 * MyAddressListActivityInjector and returns its builder through that interface's nested Builder,
 * which takes an AddressListView and the app component directly. initialize wires six
 * app-component adapters, a memoized model, a constant view provider and a memoized presenter, in
 * dependency order. inject sets the cached presenter on the activity, so every injection through
 * one instance gets the same presenter.
 */
package app.di2;

import android.app.Application;

import app.di.MyAddressListModelFactory;
import app.di.presenter.MyAddressListPresenterFactory;
import app.mvp.AddressListView;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.MyAddressListModel;
import com.caldemex.merchant.tool.mvp.presenter.MyAddressListPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.MyAddressListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies MyAddressListActivity with its presenter, built from the app component and the
 * AddressListView given to the builder. The model and presenter are created at most once per
 * instance.
 */
public final class MyAddressListComponent implements MyAddressListActivityInjector {
  /**
   * The adapter fields hold only the app component and query it on each get(); only the
   * DoubleCheck-wrapped providers cache.
   */
  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The model is built on the first get() and reused for all later calls on this component.
   */
  private Provider<MyAddressListModel> modelProvider;

  /**
   * Always returns the AddressListView passed to the builder.
   */
  private Provider<AddressListView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Memoized, so the presenter is created once, lazily, on the first inject.
   */
  private Provider<MyAddressListPresenter> presenterProvider;

  /**
   * Invoked only from Builder.build(), after the null checks on both inputs.
   */
  private MyAddressListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The builder is exposed only as MyAddressListActivityInjector.Builder, so callers see only the
   * interface's methods; each call starts a new one.
   */
  public static MyAddressListActivityInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that captures it; the presenter comes last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The factory holds the three adapters, so the repository manager, Gson and application are
    // requested only when the model is first needed.
    this.modelProvider = DoubleCheck.provider(MyAddressListModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // The builder's view becomes a provider that returns that same object on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // Passing the memoized modelProvider makes the presenter use the component's one model
    // instance.
    this.presenterProvider = DoubleCheck.provider(MyAddressListPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider));
  }

  @Override
  public void inject(MyAddressListActivity target) {
    // The first call creates the presenter. Any later call, such as for a recreated activity, gets
    // that same presenter, bound to the AddressListView given at build time.
    MyBaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component triggers a NullPointerException with this message when get()
      // is called, not during build().
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Requires both the app component and the view. Setters throw on null, and build() throws
   * IllegalStateException for either one left unset.
   */
  private static final class Builder implements MyAddressListActivityInjector.Builder {
    private AppComponent appComponent;

    private AddressListView view;

    /**
     * A second call overwrites the earlier value, so the one set last is used by build().
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(AddressListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyAddressListActivityInjector build() {
      // The app component is checked ahead of the view, so a builder with neither set reports the
      // app component.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AddressListView.class.getCanonicalName() + " must be set");
      }
      // Both fields are non-null here, so initialize reads builder.view and builder.appComponent
      // without further checks.
      return new MyAddressListComponent(this);
    }
  }
}
