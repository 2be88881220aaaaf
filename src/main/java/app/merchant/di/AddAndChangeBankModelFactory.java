/*
 * Lets the graph ask for a CreditModel when the only provider yields an AddAndChangeBankModel.
 * Nothing is cached here: each get() asks the underlying provider again.
 */
package app.merchant.di;

import app.mvp.CreditModel;

import com.caldemex.merchant.tool.mvp.model.AddAndChangeBankModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the AddAndChangeBankModel from the given provider through
 * AddAndChangeBankModule.adaptModel, which hands it back as its CreditModel.
 */
public final class AddAndChangeBankModelFactory implements Factory<CreditModel> {
  private final AddAndChangeBankModule module;

  /**
   * Whether repeated get() calls share one model depends on this provider, for example a
   * DoubleCheck wrapper.
   */
  private final Provider<AddAndChangeBankModel> modelProvider;

  public AddAndChangeBankModelFactory(AddAndChangeBankModule module,
      Provider<AddAndChangeBankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreditModel get() {
    // A null from modelProvider makes the Kotlin non-null parameter check in adaptModel throw.
    return module.adaptModel(modelProvider.get());
  }

  /**
   * Equivalent to the constructor, the form the component wiring calls.
   */
  public static AddAndChangeBankModelFactory create(AddAndChangeBankModule module,
      Provider<AddAndChangeBankModel> modelProvider) {
    return new AddAndChangeBankModelFactory(module, modelProvider);
  }
}
