package app.merchant.di;

import app.mvp.RateModel;

import com.caldemex.merchant.tool.mvp.model.DataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the DataModel from the given provider through DataModule.adaptModel, which hands it back
 * as its RateModel.
 */
public final class DataRateModelFactory implements Factory<RateModel> {
  private final DataModule module;

  private final Provider<DataModel> modelProvider;

  public DataRateModelFactory(DataModule module, Provider<DataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RateModel get() {
    return module.adaptModel(modelProvider.get());
  }

  public static DataRateModelFactory create(DataModule module, Provider<DataModel> modelProvider) {
    return new DataRateModelFactory(module, modelProvider);
  }
}
