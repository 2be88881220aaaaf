package app.merchant.di;

import app.mvp.AppUpdateView;

import dagger.internal.Factory;

/**
 * Hands out the view held by MainModule; every get() returns that same object.
 */
public final class MainRepositoryFactory implements Factory<AppUpdateView> {
  private final MainModule module;

  public MainRepositoryFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public AppUpdateView get() {
    return module.getMview();
  }

  public static MainRepositoryFactory create(MainModule module) {
    return new MainRepositoryFactory(module);
  }
}
