package app.merchant.di;

import app.mvp.PurchaseOrderImageContract;

import com.caldemex.merchant.tool.mvp.model.PurchaseOrderImageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the PurchaseOrderImageModel from the given provider through
 * PurchaseOrderImagePresenter2.adaptModel1, which hands it back as its PurchaseOrderImageContract.
 */
public final class PurchaseOrderImageContractFactory implements Factory<PurchaseOrderImageContract> {
  private final PurchaseOrderImagePresenter2 module;

  private final Provider<PurchaseOrderImageModel> modelProvider;

  public PurchaseOrderImageContractFactory(PurchaseOrderImagePresenter2 module,
      Provider<PurchaseOrderImageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PurchaseOrderImageContract get() {
    return module.adaptModel1(modelProvider.get());
  }

  public static PurchaseOrderImageContractFactory create(PurchaseOrderImagePresenter2 module,
      Provider<PurchaseOrderImageModel> modelProvider) {
    return new PurchaseOrderImageContractFactory(module, modelProvider);
  }
}
