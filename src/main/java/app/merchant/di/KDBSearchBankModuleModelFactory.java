/*
 * Adapts a KDBSearchBankModel provider into a factory for KDBSearchBankContract. It keeps only its
 * two constructor arguments, and each get() goes back to the provider, so no model is held between
 * calls.
 */
package app.merchant.di;

import app.mvp.KDBSearchBankContract;

import com.caldemex.merchant.tool.mvp.model.KDBSearchBankModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the KDBSearchBankModel from the given provider through
 * KDBSearchBankModule.adaptModel, which hands it back as its KDBSearchBankContract.
 */
public final class KDBSearchBankModuleModelFactory implements Factory<KDBSearchBankContract> {
  private final KDBSearchBankModule module;

  /**
   * Whether the model is shared across get() calls depends on this provider alone.
   */
  private final Provider<KDBSearchBankModel> modelProvider;

  public KDBSearchBankModuleModelFactory(KDBSearchBankModule module,
      Provider<KDBSearchBankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public KDBSearchBankContract get() {
    // The provider runs first. A null model makes the Kotlin non-null check in adaptModel throw.
    return module.adaptModel(modelProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static KDBSearchBankModuleModelFactory create(KDBSearchBankModule module,
      Provider<KDBSearchBankModel> modelProvider) {
    return new KDBSearchBankModuleModelFactory(module, modelProvider);
  }
}
