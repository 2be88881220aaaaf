package app.di.presenter;

import app.mvp.DataHomeView;
import app.mvp.RateModel;

import com.caldemex.merchant.tool.mvp.presenter.DataPresenter;

import dagger.internal.Factory;

public final class DataPresenterFactory implements Factory<DataPresenter> {
  // No providers are held here; presenters are built through newInstance.
  @Override
  public DataPresenter get() {
    // Always throws. Callers must build the presenter through newInstance with an explicit model
    // and view.
    throw new UnsupportedOperationException();
  }

  public static DataPresenter newInstance(RateModel model, DataHomeView view) {
    return new DataPresenter(model, view);
  }
}
