/*
 * Adapts a ChangePhoneModel provider into a ProfileModel factory. Each get() goes back to the
 * underlying provider, and nothing is held between calls.
 */
package app.merchant.di;

import app.mvp.ProfileModel;

import com.caldemex.merchant.tool.mvp.model.ChangePhoneModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the ChangePhoneModel from the given provider through ChangePhoneModule.adaptModel, which
 * hands it back as its ProfileModel.
 */
public final class ChangePhoneModuleModelFactory implements Factory<ProfileModel> {
  private final ChangePhoneModule module;

  /**
   * Any caching, such as DoubleCheck, must live in this provider. This factory adds none.
   */
  private final Provider<ChangePhoneModel> modelProvider;

  public ChangePhoneModuleModelFactory(ChangePhoneModule module,
      Provider<ChangePhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfileModel get() {
    // If the provider yields null, Kotlin's parameter check in adaptModel throws
    // NullPointerException before anything is returned.
    return module.adaptModel(modelProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static ChangePhoneModuleModelFactory create(ChangePhoneModule module,
      Provider<ChangePhoneModel> modelProvider) {
    return new ChangePhoneModuleModelFactory(module, modelProvider);
  }
}
