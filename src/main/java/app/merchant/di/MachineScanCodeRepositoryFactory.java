package app.merchant.di;

import app.mvp.ErrorView;

import dagger.internal.Factory;

/**
 * Hands out the view held by MachineScanCodeModule; every get() returns that same object.
 */
public final class MachineScanCodeRepositoryFactory implements Factory<ErrorView> {
  private final MachineScanCodeModule module;

  public MachineScanCodeRepositoryFactory(MachineScanCodeModule module) {
    this.module = module;
  }

  @Override
  public ErrorView get() {
    return module.getMview();
  }

  public static MachineScanCodeRepositoryFactory create(MachineScanCodeModule module) {
    return new MachineScanCodeRepositoryFactory(module);
  }
}
