package app.merchant.di;

import app.mvp.MerchantAuditingView;

import dagger.internal.Factory;

/**
 * Hands out the view held by MerchantAuditingModule; every get() returns that same object.
 */
public final class MerchantAuditingRepositoryFactory implements Factory<MerchantAuditingView> {
  private final MerchantAuditingModule module;

  public MerchantAuditingRepositoryFactory(MerchantAuditingModule module) {
    this.module = module;
  }

  @Override
  public MerchantAuditingView get() {
    return module.getMView();
  }

  public static MerchantAuditingRepositoryFactory create(MerchantAuditingModule module) {
    return new MerchantAuditingRepositoryFactory(module);
  }
}
