/*
 * Supplies a WorkAreaContract for injection by adapting a WorkAreaModel from the provider through
 * WorkAreaModule.adaptModel. The paired WorkAreaViewFactory supplies the view from the same module
 * type.
 */
package app.merchant.di;

import app.mvp.WorkAreaContract;

import com.caldemex.merchant.tool.mvp.model.WorkAreaModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the WorkAreaModel from the given provider through WorkAreaModule.adaptModel, which
 * hands it back as its WorkAreaContract.
 */
public final class WorkAreaModelFactory implements Factory<WorkAreaContract> {
  private final WorkAreaModule module;

  private final Provider<WorkAreaModel> modelProvider;

  public WorkAreaModelFactory(WorkAreaModule module, Provider<WorkAreaModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WorkAreaContract get() {
    // Fetches on every call; this class keeps no cached result.
    return module.adaptModel(modelProvider.get());
  }

  public static WorkAreaModelFactory create(WorkAreaModule module,
      Provider<WorkAreaModel> modelProvider) {
    return new WorkAreaModelFactory(module, modelProvider);
  }
}
