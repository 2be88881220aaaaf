/*
 * Supplies an ImageModel for injection. get() reads a MainModel from the stored provider and
 * returns it through MainModule.adaptModel, which adds no wrapping.
 */
package app.merchant.di;

import app.mvp.ImageModel;

import com.caldemex.merchant.tool.mvp.model.MainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the MainModel from the given provider through MainModule.adaptModel, which hands it back
 * as its ImageModel.
 */
public final class MainModuleModelFactory implements Factory<ImageModel> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModuleModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageModel get() {
    // Kotlin checks adaptModel's non-null parameter, so a null from the provider throws here
    // instead of being returned.
    return module.adaptModel(modelProvider.get());
  }

  public static MainModuleModelFactory create(MainModule module,
      Provider<MainModel> modelProvider) {
    return new MainModuleModelFactory(module, modelProvider);
  }
}
