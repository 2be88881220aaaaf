package app.merchant.di;

import app.mvp.SignatureLandscapeModel2;

import com.caldemex.merchant.tool.mvp.model.SignatureLandscapeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the SignatureLandscapeModel from the given provider through
 * SignatureLandscapePresenter2.adaptModel1, which hands it back as its SignatureLandscapeModel2.
 */
public final class SignatureLandscapeModelFactory2Factory implements Factory<SignatureLandscapeModel2> {
  private final SignatureLandscapePresenter2 module;

  private final Provider<SignatureLandscapeModel> modelProvider;

  public SignatureLandscapeModelFactory2Factory(SignatureLandscapePresenter2 module,
      Provider<SignatureLandscapeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignatureLandscapeModel2 get() {
    return module.adaptModel1(modelProvider.get());
  }

  public static SignatureLandscapeModelFactory2Factory create(SignatureLandscapePresenter2 module,
      Provider<SignatureLandscapeModel> modelProvider) {
    return new SignatureLandscapeModelFactory2Factory(module, modelProvider);
  }
}
