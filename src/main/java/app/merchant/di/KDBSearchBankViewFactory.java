package app.merchant.di;

import app.mvp.KDBSearchBankView;

import dagger.internal.Factory;

/**
 * Hands out the view held by KDBSearchBankModule; every get() returns that same object.
 */
public final class KDBSearchBankViewFactory implements Factory<KDBSearchBankView> {
  private final KDBSearchBankModule module;

  public KDBSearchBankViewFactory(KDBSearchBankModule module) {
    this.module = module;
  }

  @Override
  public KDBSearchBankView get() {
    return module.getMview();
  }

  public static KDBSearchBankViewFactory create(KDBSearchBankModule module) {
    return new KDBSearchBankViewFactory(module);
  }
}
