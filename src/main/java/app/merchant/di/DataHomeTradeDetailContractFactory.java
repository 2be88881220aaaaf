package app.merchant.di;

import app.mvp.DataHomeTradeDetailContract;

import com.caldemex.merchant.tool.mvp.model.DataHomeTradeDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the DataHomeTradeDetailModel from the given provider through
 * DataHomeTradeDetailPresenter2.adaptModel1, which hands it back as its
 * DataHomeTradeDetailContract.
 */
public final class DataHomeTradeDetailContractFactory implements Factory<DataHomeTradeDetailContract> {
  private final DataHomeTradeDetailPresenter2 module;

  private final Provider<DataHomeTradeDetailModel> modelProvider;

  public DataHomeTradeDetailContractFactory(DataHomeTradeDetailPresenter2 module,
      Provider<DataHomeTradeDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DataHomeTradeDetailContract get() {
    return module.adaptModel1(modelProvider.get());
  }

  public static DataHomeTradeDetailContractFactory create(DataHomeTradeDetailPresenter2 module,
      Provider<DataHomeTradeDetailModel> modelProvider) {
    return new DataHomeTradeDetailContractFactory(module, modelProvider);
  }
}
