package app.merchant.di;

import app.mvp.KDBSearchBankView;

import dagger.internal.Factory;

/**
 * Hands out the view held by KDBSearchBankPresenter2; every get() returns that same object.
 */
public final class KDBSearchBankViewFactory implements Factory<KDBSearchBankView> {
  private final KDBSearchBankPresenter2 module;

  public KDBSearchBankViewFactory(KDBSearchBankPresenter2 module) {
    this.module = module;
  }

  @Override
  public KDBSearchBankView get() {
    return module.getMview();
  }

  public static KDBSearchBankViewFactory create(KDBSearchBankPresenter2 module) {
    return new KDBSearchBankViewFactory(module);
  }
}
