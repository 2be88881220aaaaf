/*
 * Supplies a PurchaseOrderContract for injection. The module type is PurchaseOrderPresenterModule,
 * the same module SettingRepositoryFactory reads its view from, so one module instance can back
 * both the model and the view.
 */
package app.merchant.di;

import app.mvp.PurchaseOrderContract;

import com.caldemex.merchant.tool.mvp.model.PurchaseOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the PurchaseOrderModel from the given provider through
 * PurchaseOrderPresenterModule.adaptModel, which hands it back as its PurchaseOrderContract.
 */
public final class PurchaseOrderContractFactory implements Factory<PurchaseOrderContract> {
  private final PurchaseOrderPresenterModule module;

  private final Provider<PurchaseOrderModel> modelProvider;

  public PurchaseOrderContractFactory(PurchaseOrderPresenterModule module,
      Provider<PurchaseOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PurchaseOrderContract get() {
    // Each call fetches from the provider first and then adapts the result. The provider decides
    // whether instances are reused.
    return module.adaptModel(modelProvider.get());
  }

  public static PurchaseOrderContractFactory create(PurchaseOrderPresenterModule module,
      Provider<PurchaseOrderModel> modelProvider) {
    return new PurchaseOrderContractFactory(module, modelProvider);
  }
}
