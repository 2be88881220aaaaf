package app.merchant.di;

import app.mvp.DataHomeTradeDetailView;

import dagger.internal.Factory;

/**
 * Hands out the view held by DataHomeTradeDetailModule; every get() returns that same object.
 */
public final class DataHomeRepositoryFactory implements Factory<DataHomeTradeDetailView> {
  private final DataHomeTradeDetailModule module;

  public DataHomeRepositoryFactory(DataHomeTradeDetailModule module) {
    this.module = module;
  }

  @Override
  public DataHomeTradeDetailView get() {
    return module.getMview();
  }

  public static DataHomeRepositoryFactory create(DataHomeTradeDetailModule module) {
    return new DataHomeRepositoryFactory(module);
  }
}
