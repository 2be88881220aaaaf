/*
 * Turns a Provider of NoSignListModel into a Factory of NoSignListContract. The module does the
 * type change, and the provider decides which instance is used.
 */
package app.merchant.di;

import app.mvp.NoSignListContract;

import com.caldemex.merchant.tool.mvp.model.NoSignListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the NoSignListModel from the given provider through NoSignListModule.adaptModel,
 * which hands it back as its NoSignListContract.
 */
public final class NoSignListModelFactory implements Factory<NoSignListContract> {
  private final NoSignListModule module;

  private final Provider<NoSignListModel> modelProvider;

  public NoSignListModelFactory(NoSignListModule module,
      Provider<NoSignListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoSignListContract get() {
    // The model is fetched when get() runs, not when the factory is built.
    return module.adaptModel(modelProvider.get());
  }

  public static NoSignListModelFactory create(NoSignListModule module,
      Provider<NoSignListModel> modelProvider) {
    return new NoSignListModelFactory(module, modelProvider);
  }
}
