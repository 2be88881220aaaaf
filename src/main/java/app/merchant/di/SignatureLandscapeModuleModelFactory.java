/*
 * Supplies a SignatureLandscapeContract for injection from a SignatureLandscapeModel provider. Its
 * sibling SignatureLandscapeViewFactory reads the view from the same module type, so one module
 * can serve both the model and the view.
 */
package app.merchant.di;

import app.mvp.SignatureLandscapeContract;

import com.caldemex.merchant.tool.mvp.model.SignatureLandscapeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the SignatureLandscapeModel from the given provider through
 * SignatureLandscapeModule.adaptModel, which hands it back as its SignatureLandscapeContract.
 */
public final class SignatureLandscapeModuleModelFactory implements Factory<SignatureLandscapeContract> {
  private final SignatureLandscapeModule module;

  private final Provider<SignatureLandscapeModel> modelProvider;

  public SignatureLandscapeModuleModelFactory(SignatureLandscapeModule module,
      Provider<SignatureLandscapeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignatureLandscapeContract get() {
    // Nothing is fetched from the provider until get() is called.
    return module.adaptModel(modelProvider.get());
  }

  /**
   * Does the same as calling the constructor; neither argument is checked.
   */
  public static SignatureLandscapeModuleModelFactory create(SignatureLandscapeModule module,
      Provider<SignatureLandscapeModel> modelProvider) {
    return new SignatureLandscapeModuleModelFactory(module, modelProvider);
  }
}
