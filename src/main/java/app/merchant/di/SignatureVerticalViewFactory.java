package app.merchant.di;

import app.mvp.SignatureVerticalView;

import dagger.internal.Factory;

/**
 * Hands out the view held by SignatureVerticalPresenter2; every get() returns that same object.
 */
public final class SignatureVerticalViewFactory implements Factory<SignatureVerticalView> {
  private final SignatureVerticalPresenter2 module;

  public SignatureVerticalViewFactory(SignatureVerticalPresenter2 module) {
    this.module = module;
  }

  @Override
  public SignatureVerticalView get() {
    return module.getMview();
  }

  public static SignatureVerticalViewFactory create(SignatureVerticalPresenter2 module) {
    return new SignatureVerticalViewFactory(module);
  }
}
