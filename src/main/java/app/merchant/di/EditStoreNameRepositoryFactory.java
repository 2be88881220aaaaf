package app.merchant.di;

import app.mvp.EditStoreNameRepository;

import dagger.internal.Factory;

/**
 * Hands out the view held by EditStoreNameModule; every get() returns that same object.
 */
public final class EditStoreNameRepositoryFactory implements Factory<EditStoreNameRepository> {
  private final EditStoreNameModule module;

  public EditStoreNameRepositoryFactory(EditStoreNameModule module) {
    this.module = module;
  }

  @Override
  public EditStoreNameRepository get() {
    return module.getMview();
  }

  public static EditStoreNameRepositoryFactory create(EditStoreNameModule module) {
    return new EditStoreNameRepositoryFactory(module);
  }
}
