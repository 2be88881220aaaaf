package app.di.presenter;

import android.app.Application;

import app.mvp.WorkAreaModel2;
import app.mvp.WorkAreaView;

import com.caldemex.merchant.tool.mvp.presenter.WorkAreaPresenter;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Builds a presenter: two holder values go to the constructor, four are set as fields afterwards.
 */
public final class WorkAreaPresenterFactory implements b_2<WorkAreaPresenter> {
  private final a_2<WorkAreaModel2> modelProvider;

  private final a_2<WorkAreaView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d> imageLoaderProvider;

  /**
   * Only stores the holders; they are read on each get().
   */
  public WorkAreaPresenterFactory(a_2<WorkAreaModel2> modelProvider,
      a_2<WorkAreaView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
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
   * Returns a new presenter every time.
   */
  @Override
  public WorkAreaPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Static form of the constructor with identical argument order.
   */
  public static WorkAreaPresenterFactory create(a_2<WorkAreaModel2> modelProvider,
      a_2<WorkAreaView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    return new WorkAreaPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static WorkAreaPresenter provideInstance(a_2<WorkAreaModel2> modelProvider,
      a_2<WorkAreaView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    // The constructor runs before any of the four fields below is set.
    WorkAreaPresenter instance = new WorkAreaPresenter(modelProvider.get(), repositoryProvider.get());
    // These calls use the injector in this package, which stores each value as given with no null
    // check.
    WorkAreaPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WorkAreaPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WorkAreaPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    WorkAreaPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
