/*
 * Supplies a PurchaseOrderImageContract for injection. The module and provider given to the
 * constructor or to create are held unchanged. Every get() reads the provider once and returns its
 * model through PurchaseOrderImageModule.adaptModel.
 */
package app.merchant.di;

import app.mvp.PurchaseOrderImageContract;

import com.caldemex.merchant.tool.mvp.model.PurchaseOrderImageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the PurchaseOrderImageModel from the given provider through
 * PurchaseOrderImageModule.adaptModel, which hands it back as its PurchaseOrderImageContract.
 */
public final class PurchaseOrderImageContractFactory implements Factory<PurchaseOrderImageContract> {
  private final PurchaseOrderImageModule module;

  private final Provider<PurchaseOrderImageModel> modelProvider;

  public PurchaseOrderImageContractFactory(PurchaseOrderImageModule module,
      Provider<PurchaseOrderImageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PurchaseOrderImageContract get() {
    // Kotlin's non-null check on adaptModel's parameter throws if the provider yields null.
    return module.adaptModel(modelProvider.get());
  }

  public static PurchaseOrderImageContractFactory create(PurchaseOrderImageModule module,
      Provider<PurchaseOrderImageModel> modelProvider) {
    return new PurchaseOrderImageContractFactory(module, modelProvider);
  }
}
