package app.merchant.di;

import app.mvp.PurchaseOrderImageView;

import dagger.internal.Factory;

/**
 * Hands out the view held by PurchaseOrderImagePresenter2; every get() returns that same object.
 */
public final class PurchaseOrderImageRepositoryFactory implements Factory<PurchaseOrderImageView> {
  private final PurchaseOrderImagePresenter2 module;

  public PurchaseOrderImageRepositoryFactory(PurchaseOrderImagePresenter2 module) {
    this.module = module;
  }

  @Override
  public PurchaseOrderImageView get() {
    return module.getMview();
  }

  public static PurchaseOrderImageRepositoryFactory create(PurchaseOrderImagePresenter2 module) {
    return new PurchaseOrderImageRepositoryFactory(module);
  }
}
