package app.merchant.di;

import app.mvp.PurchaseOrderView;

import dagger.internal.Factory;

/**
 * Hands out the view held by PurchaseOrderPresenterModule; every get() returns that same object.
 */
public final class SettingRepositoryFactory implements Factory<PurchaseOrderView> {
  private final PurchaseOrderPresenterModule module;

  public SettingRepositoryFactory(PurchaseOrderPresenterModule module) {
    this.module = module;
  }

  @Override
  public PurchaseOrderView get() {
    return module.getMview();
  }

  public static SettingRepositoryFactory create(PurchaseOrderPresenterModule module) {
    return new SettingRepositoryFactory(module);
  }
}
