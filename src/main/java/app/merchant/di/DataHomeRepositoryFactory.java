package app.merchant.di;

import app.mvp.DataHomeTradeDetailView;

import dagger.internal.Factory;

/**
 * Hands out the view held by DataHomeTradeDetailPresenter2; every get() returns that same object.
 */
public final class DataHomeRepositoryFactory implements Factory<DataHomeTradeDetailView> {
  private final DataHomeTradeDetailPresenter2 module;

  public DataHomeRepositoryFactory(DataHomeTradeDetailPresenter2 module) {
    this.module = module;
  }

  @Override
  public DataHomeTradeDetailView get() {
    return module.getMview();
  }

  public static DataHomeRepositoryFactory create(DataHomeTradeDetailPresenter2 module) {
    return new DataHomeRepositoryFactory(module);
  }
}
