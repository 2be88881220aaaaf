package app.merchant.di;

import app.mvp.MerchantAuditingView;

import dagger.internal.Factory;

/**
 * Hands out the view held by MerchantAuditingPresenter2; every get() returns that same object.
 */
public final class MerchantAuditingRepositoryFactory implements Factory<MerchantAuditingView> {
  private final MerchantAuditingPresenter2 module;

  public MerchantAuditingRepositoryFactory(MerchantAuditingPresenter2 module) {
    this.module = module;
  }

  @Override
  public MerchantAuditingView get() {
    return module.getMView();
  }

  public static MerchantAuditingRepositoryFactory create(MerchantAuditingPresenter2 module) {
    return new MerchantAuditingRepositoryFactory(module);
  }
}
