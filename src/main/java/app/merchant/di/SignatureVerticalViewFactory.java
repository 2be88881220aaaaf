package app.merchant.di;

import app.mvp.SignatureVerticalView;

import dagger.internal.Factory;

/**
 * Hands out the view held by SignatureVerticalModule; every get() returns that same object.
 */
public final class SignatureVerticalViewFactory implements Factory<SignatureVerticalView> {
  private final SignatureVerticalModule module;

  public SignatureVerticalViewFactory(SignatureVerticalModule module) {
    this.module = module;
  }

  @Override
  public SignatureVerticalView get() {
    return module.getMview();
  }

  public static SignatureVerticalViewFactory create(SignatureVerticalModule module) {
    return new SignatureVerticalViewFactory(module);
  }
}
