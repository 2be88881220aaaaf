package app.merchant.di;

import app.mvp.PurchaseOrderView;

import dagger.internal.Factory;

/**
 * Hands out the view held by PurchaseOrderPresenter2; every get() returns that same object.
 */
public final class SettingRepositoryFactory implements Factory<PurchaseOrderView> {
  private final PurchaseOrderPresenter2 module;

  public SettingRepositoryFactory(PurchaseOrderPresenter2 module) {
    this.module = module;
  }

  @Override
  public PurchaseOrderView get() {
    return module.getMview();
  }

  public static SettingRepositoryFactory create(PurchaseOrderPresenter2 module) {
    return new SettingRepositoryFactory(module);
  }
}
