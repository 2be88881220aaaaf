package app.merchant.di;

import app.mvp.NoDataView;

import dagger.internal.Factory;

/**
 * Hands out the view held by ChangePhoneModule; every get() returns that same object.
 */
public final class AppRepositoryFactory implements Factory<NoDataView> {
  private final ChangePhoneModule module;

  public AppRepositoryFactory(ChangePhoneModule module) {
    this.module = module;
  }

  @Override
  public NoDataView get() {
    return module.getMview();
  }

  public static AppRepositoryFactory create(ChangePhoneModule module) {
    return new AppRepositoryFactory(module);
  }
}
