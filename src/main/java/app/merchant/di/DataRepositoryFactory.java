package app.merchant.di;

import app.mvp.DataHomeView;

import dagger.internal.Factory;

/**
 * Hands out the view held by DataModule; every get() returns that same object.
 */
public final class DataRepositoryFactory implements Factory<DataHomeView> {
  private final DataModule module;

  public DataRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DataHomeView get() {
    return module.getMview();
  }

  public static DataRepositoryFactory create(DataModule module) {
    return new DataRepositoryFactory(module);
  }
}
