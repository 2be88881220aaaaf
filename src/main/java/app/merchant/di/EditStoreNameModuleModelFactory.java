/*
 * Lets consumers ask for an EditStoreNameContract while the graph only knows how to make an
 * EditStoreNameModel. There is no caching here, so every get() returns whatever the provider gives
 * at that moment.
 */
package app.merchant.di;

import app.mvp.EditStoreNameContract;

import com.caldemex.merchant.tool.mvp.model.EditStoreNameModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the EditStoreNameModel from the given provider through
 * EditStoreNameModule.adaptModel, which hands it back as its EditStoreNameContract.
 */
public final class EditStoreNameModuleModelFactory implements Factory<EditStoreNameContract> {
  private final EditStoreNameModule module;

  /**
   * Any sharing of one model across get() calls must come from this provider.
   */
  private final Provider<EditStoreNameModel> modelProvider;

  public EditStoreNameModuleModelFactory(EditStoreNameModule module,
      Provider<EditStoreNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditStoreNameContract get() {
    // adaptModel returns its argument, so the returned contract is the very object the provider
    // produced.
    return module.adaptModel(modelProvider.get());
  }

  /**
   * Equivalent to the constructor, the form the component wiring calls.
   */
  public static EditStoreNameModuleModelFactory create(EditStoreNameModule module,
      Provider<EditStoreNameModel> modelProvider) {
    return new EditStoreNameModuleModelFactory(module, modelProvider);
  }
}
