package app.merchant.di;

import app.mvp.LoadingView;

import dagger.internal.Factory;

/**
 * Hands out the view held by AddAndChangeBankModule; every get() returns that same object.
 */
public final class AddAndChangeBankViewFactory implements Factory<LoadingView> {
  private final AddAndChangeBankModule module;

  public AddAndChangeBankViewFactory(AddAndChangeBankModule module) {
    this.module = module;
  }

  @Override
  public LoadingView get() {
    return module.getMview();
  }

  public static AddAndChangeBankViewFactory create(AddAndChangeBankModule module) {
    return new AddAndChangeBankViewFactory(module);
  }
}
