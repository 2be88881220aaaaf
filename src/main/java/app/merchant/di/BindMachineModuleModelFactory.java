/*
 * Exposes a BindMachineModel provider as a BindMachineContract source. It stores only the module
 * and provider and caches nothing, so every get() yields whatever the provider currently gives.
 */
package app.merchant.di;

import app.mvp.BindMachineContract;

import com.caldemex.merchant.tool.mvp.model.BindMachineModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the BindMachineModel from the given provider through BindMachineModule.adaptModel,
 * which hands it back as its BindMachineContract.
 */
public final class BindMachineModuleModelFactory implements Factory<BindMachineContract> {
  private final BindMachineModule module;

  /**
   * Decides whether one model is shared. This factory adds no scoping of its own.
   */
  private final Provider<BindMachineModel> modelProvider;

  public BindMachineModuleModelFactory(BindMachineModule module,
      Provider<BindMachineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindMachineContract get() {
    // The provider is read before adaptModel runs. adaptModel returns the same object, so no copy
    // is made.
    return module.adaptModel(modelProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static BindMachineModuleModelFactory create(BindMachineModule module,
      Provider<BindMachineModel> modelProvider) {
    return new BindMachineModuleModelFactory(module, modelProvider);
  }
}
