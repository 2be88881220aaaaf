/*
 * Supplies a MerchantSearchActivity with a MerchantSearchPresenter. The builder takes an
 * AppComponent and a DialogView directly, with no module, and build() returns the component typed
 * as MerchantSearchActivityInjector. The DialogView is held as a fixed instance, and a
 * MerchantSearchModel is memoized from the repository manager, Gson and Application. The presenter
 * is built from the model, the DialogView and four AppComponent services. Its provider is
 * memoized, so every inject() on one component uses the same presenter.
 */
package app.di2;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.app.base.MyBaseActivity_MembersInjector;
import com.caldemex.merchant.tool.mvp.model.MerchantSearchModel;
import com.caldemex.merchant.tool.mvp.presenter.MerchantSearchPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.MerchantSearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.mvp.DialogView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.MerchantSearchModelFactory;
import app.di.presenter.MerchantSearchPresenterFactory;

public final class MerchantSearchComponent implements
  MerchantSearchActivityInjector {
  private SessionProvider sessionProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private Provider<MerchantSearchModel> merchantSearchModelProvider;
  /**
   * Returns the very DialogView given to the builder on every get().
   */
  private Provider<DialogView> merchantSearchDependency;
  private ErrorHandlerProvider errorHandlerProvider;
  private CacheProvider cacheProvider;
  private ConfigProvider configProvider;
  private Provider<MerchantSearchPresenter> merchantSearchPresenterProvider;

  /**
   * Private, so it can only be obtained through builder() as a MerchantSearchActivityInjector.Builder.
   */
  private static final class Builder implements MerchantSearchActivityInjector.Builder {
    private AppComponent appComponent;
    /**
     * Holds the DialogView set through view(), despite the field's name.
     */
    private DialogView merchantSearchModule;

    /**
     * Rejects null with NullPointerException at once; the value is stored for initialize().
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Here the AppComponent is checked first, so with nothing set the error names AppComponent;
     * with only the AppComponent set, it names DialogView.
     */
    @Override
    public MerchantSearchActivityInjector build() {
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      } else if (this.merchantSearchModule != null) {
        return new MerchantSearchComponent(this);
      } else {
        throw new IllegalStateException(DialogView.class.getCanonicalName() + " must be set");
      }
    }

    /**
     * iDailogDelegate is the DialogView; null throws immediately.
     */
    @Override
    public Builder view(DialogView iDailogDelegate) {
      this.merchantSearchModule = Preconditions.checkNotNull(iDailogDelegate);
      return this;
    }
  }

  /**
   * Re-reads application() on each get() and throws NullPointerException with the message below if
   * it is null. The five wrappers that follow do the same for their own AppComponent method.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(this.component.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    CacheProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(this.component.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<AppManager> {
    private final AppComponent component;

    ConfigProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(this.component.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(this.component.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Gson and repository-manager wrappers are consumed only by MerchantSearchModelFactory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(this.component.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    SessionProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(this.component.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only build() calls this, once both builder fields are non-null.
   */
  private MerchantSearchComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The declared return type limits callers to the interface's builder methods.
   */
  public static MerchantSearchActivityInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Assign in this order, because each create() captures the current field values; a wrapper set
   * after its consumer would go in as null.
   */
  private void initialize(Builder builder) {
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.merchantSearchModelProvider = DoubleCheck.provider(MerchantSearchModelFactory.create(this.sessionProvider, this.gsonProvider, this.applicationProvider));
    // InstanceFactory.create rejects a null instance, which build() has already ruled out.
    this.merchantSearchDependency = InstanceFactory.create(builder.merchantSearchModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // the concrete model is handed to the presenter in place of its contract type
    this.merchantSearchPresenterProvider = DoubleCheck.provider(MerchantSearchPresenterFactory.create((Provider) this.merchantSearchModelProvider, this.merchantSearchDependency, this.errorHandlerProvider, this.applicationProvider, this.configProvider, this.cacheProvider));
  }

  /**
   * The first call creates the presenter via DoubleCheck; later injections by this component reuse
   * it.
   */
  private MerchantSearchActivity injectMerchantSearchActivity(MerchantSearchActivity merchantSearchActivity) {
    MyBaseActivity_MembersInjector.injectMPresenter(merchantSearchActivity, this.merchantSearchPresenterProvider.get());
    return merchantSearchActivity;
  }

  @Override
  public void inject(MerchantSearchActivity merchantSearchActivity) {
    injectMerchantSearchActivity(merchantSearchActivity);
  }
}
