/*
 * A factory that supplies a TransferModel. Each get() asks the MachineScanCodeModel provider once
 * and passes the result through the module's adaptModel. The module and provider are set at
 * construction and shared by every call.
 */
package app.merchant.di;

import app.mvp.TransferModel;

import com.caldemex.merchant.tool.mvp.model.MachineScanCodeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the MachineScanCodeModel from the given provider through
 * MachineScanCodeModule.adaptModel, which hands it back as its TransferModel.
 */
public final class MachineScanCodeModuleModelFactory implements Factory<TransferModel> {
  private final MachineScanCodeModule module;

  private final Provider<MachineScanCodeModel> modelProvider;

  public MachineScanCodeModuleModelFactory(MachineScanCodeModule module,
      Provider<MachineScanCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TransferModel get() {
    // The provider is asked on every call, so any reuse of the model depends on the provider's
    // scope. This class caches nothing.
    return module.adaptModel(modelProvider.get());
  }

  /**
   * Static creator; it does the same as calling the constructor.
   */
  public static MachineScanCodeModuleModelFactory create(MachineScanCodeModule module,
      Provider<MachineScanCodeModel> modelProvider) {
    return new MachineScanCodeModuleModelFactory(module, modelProvider);
  }
}
