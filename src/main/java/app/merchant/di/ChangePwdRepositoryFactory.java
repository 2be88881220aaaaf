package app.merchant.di;

import app.mvp.ProgressView;

import dagger.internal.Factory;

/**
 * Hands out the view held by ChangePwdModule; every get() returns that same object.
 */
public final class ChangePwdRepositoryFactory implements Factory<ProgressView> {
  private final ChangePwdModule module;

  public ChangePwdRepositoryFactory(ChangePwdModule module) {
    this.module = module;
  }

  @Override
  public ProgressView get() {
    return module.getMview();
  }

  public static ChangePwdRepositoryFactory create(ChangePwdModule module) {
    return new ChangePwdRepositoryFactory(module);
  }
}
