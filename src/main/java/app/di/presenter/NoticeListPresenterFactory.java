package app.di.presenter;

import android.app.Application;

import app.mvp.BankCardModel;
import app.mvp.NoticeView;

import com.caldemex.merchant.tool.mvp.presenter.NoticeListPresenter;
import com.caldemex.merchant.tool.mvp.presenter.NoticeListPresenter_MembersInjector;

import h4.b_2;

import i4.a_2;

import k2.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n2.d;

/**
 * Makes a new presenter per get(); dependencies are pulled from the holders at that moment, not
 * cached.
 */
public final class NoticeListPresenterFactory implements b_2<NoticeListPresenter> {
  private final a_2<BankCardModel> modelProvider;

  private final a_2<NoticeView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d> imageLoaderProvider;

  /**
   * Assignment only; the holders are not read here.
   */
  public NoticeListPresenterFactory(a_2<BankCardModel> modelProvider,
      a_2<NoticeView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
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
   * A fresh presenter per call.
   */
  @Override
  public NoticeListPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Same as the constructor.
   */
  public static NoticeListPresenterFactory create(a_2<BankCardModel> modelProvider,
      a_2<NoticeView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    return new NoticeListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static NoticeListPresenter provideInstance(a_2<BankCardModel> modelProvider,
      a_2<NoticeView> repositoryProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<d> imageLoaderProvider) {
    // Constructor arguments come from the first two holders; the remaining four are written
    // afterwards, so nothing the constructor does can see them.
    NoticeListPresenter instance = new NoticeListPresenter(modelProvider.get(), repositoryProvider.get());
    // Reads follow the order of the lines; a NullPointerException from any holder leaves the
    // partly built presenter unreturned.
    NoticeListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NoticeListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    NoticeListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    NoticeListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
