/*
 * Exposes a DataHomeTradeDetailModel provider as a factory for DataHomeTradeDetailContract, so
 * consumers see only the contract type. Each get() defers to the provider, so two calls share one
 * model only when that provider caches.
 */
package app.merchant.di;

import app.mvp.DataHomeTradeDetailContract;

import com.caldemex.merchant.tool.mvp.model.DataHomeTradeDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the DataHomeTradeDetailModel from the given provider through
 * DataHomeTradeDetailModule.adaptModel, which hands it back as its
 * DataHomeTradeDetailContract.
 */
public final class DataHomeTradeDetailContractFactory implements Factory<DataHomeTradeDetailContract> {
  private final DataHomeTradeDetailModule module;

  /**
   * Scope comes from this provider. For example, a DoubleCheck wrapper makes every get() return
   * the first model built.
   */
  private final Provider<DataHomeTradeDetailModel> modelProvider;

  public DataHomeTradeDetailContractFactory(DataHomeTradeDetailModule module,
      Provider<DataHomeTradeDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DataHomeTradeDetailContract get() {
    // The provider is read first. A null result makes the Kotlin non-null check on adaptModel's
    // parameter throw.
    return module.adaptModel(modelProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static DataHomeTradeDetailContractFactory create(DataHomeTradeDetailModule module,
      Provider<DataHomeTradeDetailModel> modelProvider) {
    return new DataHomeTradeDetailContractFactory(module, modelProvider);
  }
}
