package app.merchant.di;

import app.mvp.PurchaseOrderImageView;

import dagger.internal.Factory;

/**
 * Hands out the view held by PurchaseOrderImageModule; every get() returns that same object.
 */
public final class PurchaseOrderImageRepositoryFactory implements Factory<PurchaseOrderImageView> {
  private final PurchaseOrderImageModule module;

  public PurchaseOrderImageRepositoryFactory(PurchaseOrderImageModule module) {
    this.module = module;
  }

  @Override
  public PurchaseOrderImageView get() {
    return module.getMview();
  }

  public static PurchaseOrderImageRepositoryFactory create(PurchaseOrderImageModule module) {
    return new PurchaseOrderImageRepositoryFactory(module);
  }
}
