package app.di.presenter;

import android.app.Application;

import app.mvp.ErrorView;
import app.mvp.TransferModel;

import com.caldemex.merchant.tool.mvp.presenter.MachineScanCodePresenter;
import com.caldemex.merchant.tool.mvp.presenter.MachineScanCodePresenter_MembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Builds a presenter from six stored holders: two go to the constructor, four are set as fields
 * afterwards.
 */
public final class MachineScanCodePresenterFactory implements b_2<MachineScanCodePresenter> {
  private final a_2<TransferModel> modelProvider;

  private final a_2<ErrorView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d> imageLoaderProvider;

  /**
   * Only stores the holders; none is read here, so values are fetched on each get(), not when the
   * factory is built.
   */
  public MachineScanCodePresenterFactory(a_2<TransferModel> modelProvider,
      a_2<ErrorView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Every call returns a new presenter; the result is not cached.
   */
  @Override
  public MachineScanCodePresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MachineScanCodePresenterFactory create(
      a_2<TransferModel> modelProvider, a_2<ErrorView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider, a_2<d> imageLoaderProvider) {
    return new MachineScanCodePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MachineScanCodePresenter provideInstance(a_2<TransferModel> modelProvider,
      a_2<ErrorView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    // The constructor runs before the four fields below are set, so it must not depend on them.
    MachineScanCodePresenter instance = new MachineScanCodePresenter(modelProvider.get(), repositoryProvider.get());
    // Holders are read in the order written; a null holder throws NullPointerException after the
    // earlier ones were already read.
    MachineScanCodePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MachineScanCodePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MachineScanCodePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MachineScanCodePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
