package app.merchant.di;

import app.mvp.VerifyView;

import dagger.internal.Factory;

/**
 * Hands out the view held by LoginModule; every get() returns that same object.
 */
public final class LoginRepositoryFactory implements Factory<VerifyView> {
  private final LoginModule module;

  public LoginRepositoryFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public VerifyView get() {
    return module.getMview();
  }

  public static LoginRepositoryFactory create(LoginModule module) {
    return new LoginRepositoryFactory(module);
  }
}
