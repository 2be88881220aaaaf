/*
 * Supplies a MerchantAuditingContract for injection. Both collaborators are set once in the
 * constructor and never changed. Each get() makes one provider call and then one adaptModel call.
 */
package app.merchant.di;

import app.mvp.MerchantAuditingContract;

import com.caldemex.merchant.tool.mvp.model.MerchantAuditingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the MerchantAuditingModel from the given provider through
 * MerchantAuditingModule.adaptModel, which hands it back as its MerchantAuditingContract.
 */
public final class MerchantAuditingModuleModelFactory implements Factory<MerchantAuditingContract> {
  private final MerchantAuditingModule module;

  private final Provider<MerchantAuditingModel> modelProvider;

  public MerchantAuditingModuleModelFactory(MerchantAuditingModule module,
      Provider<MerchantAuditingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MerchantAuditingContract get() {
    // Nothing is cached here. Two get() calls return the same object only when the provider itself
    // returns the same one.
    return module.adaptModel(modelProvider.get());
  }

  public static MerchantAuditingModuleModelFactory create(MerchantAuditingModule module,
      Provider<MerchantAuditingModel> modelProvider) {
    return new MerchantAuditingModuleModelFactory(module, modelProvider);
  }
}
