/*
 * Turns a Provider of SignatureVerticalModel into a Factory of SignatureVerticalContract.
 * SignatureVerticalViewFactory reads the matching view from the same module type.
 */
package app.merchant.di;

import app.mvp.SignatureVerticalContract;

import com.caldemex.merchant.tool.mvp.model.SignatureVerticalModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the SignatureVerticalModel from the given provider through
 * SignatureVerticalModule.adaptModel, which hands it back as its SignatureVerticalContract.
 */
public final class SignatureVerticalModuleModelFactory implements Factory<SignatureVerticalContract> {
  private final SignatureVerticalModule module;

  private final Provider<SignatureVerticalModel> modelProvider;

  public SignatureVerticalModuleModelFactory(SignatureVerticalModule module,
      Provider<SignatureVerticalModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignatureVerticalContract get() {
    // Makes one provider call and one adaptModel call per get(). Reuse of the model depends only
    // on the provider, and a null from it fails adaptModel's Kotlin non-null check.
    return module.adaptModel(modelProvider.get());
  }

  public static SignatureVerticalModuleModelFactory create(SignatureVerticalModule module,
      Provider<SignatureVerticalModel> modelProvider) {
    return new SignatureVerticalModuleModelFactory(module, modelProvider);
  }
}
