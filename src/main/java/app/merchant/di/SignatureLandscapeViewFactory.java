package app.merchant.di;

import app.mvp.SignatureLandscapeView;

import dagger.internal.Factory;

/**
 * Hands out the view held by SignatureLandscapeModule; every get() returns that same object.
 */
public final class SignatureLandscapeViewFactory implements Factory<SignatureLandscapeView> {
  private final SignatureLandscapeModule module;

  public SignatureLandscapeViewFactory(SignatureLandscapeModule module) {
    this.module = module;
  }

  @Override
  public SignatureLandscapeView get() {
    return module.getMview();
  }

  public static SignatureLandscapeViewFactory create(SignatureLandscapeModule module) {
    return new SignatureLandscapeViewFactory(module);
  }
}
