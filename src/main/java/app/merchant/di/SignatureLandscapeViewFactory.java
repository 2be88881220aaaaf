package app.merchant.di;

import app.mvp.SignatureLandscapeView;

import dagger.internal.Factory;

/**
 * Hands out the view held by SignatureLandscapePresenter2; every get() returns that same object.
 */
public final class SignatureLandscapeViewFactory implements Factory<SignatureLandscapeView> {
  private final SignatureLandscapePresenter2 module;

  public SignatureLandscapeViewFactory(SignatureLandscapePresenter2 module) {
    this.module = module;
  }

  @Override
  public SignatureLandscapeView get() {
    return module.getMview();
  }

  public static SignatureLandscapeViewFactory create(SignatureLandscapePresenter2 module) {
    return new SignatureLandscapeViewFactory(module);
  }
}
