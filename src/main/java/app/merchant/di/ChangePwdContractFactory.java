/*
 * Turns a ChangePwdModel provider into a source of PasswordModel, for consumers that depend on
 * that interface. It holds no state beyond its two constructor arguments and caches nothing.
 */
package app.merchant.di;

import app.mvp.PasswordModel;

import com.caldemex.merchant.tool.mvp.model.ChangePwdModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the ChangePwdModel from the given provider through ChangePwdModule.adaptModel, which
 * hands it back as its PasswordModel.
 */
public final class ChangePwdContractFactory implements Factory<PasswordModel> {
  private final ChangePwdModule module;

  /**
   * Determines whether get() returns one shared model or a new one each time.
   */
  private final Provider<ChangePwdModel> modelProvider;

  public ChangePwdContractFactory(ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordModel get() {
    // The result is the provider's object itself, cast up through adaptModel.
    return module.adaptModel(modelProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static ChangePwdContractFactory create(ChangePwdModule module,
      Provider<ChangePwdModel> modelProvider) {
    return new ChangePwdContractFactory(module, modelProvider);
  }
}
