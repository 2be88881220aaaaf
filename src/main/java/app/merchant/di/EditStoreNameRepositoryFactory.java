package app.merchant.di;

import app.mvp.EditStoreNameRepository;

import dagger.internal.Factory;

/**
 * Hands out the view held by EditStoreNamePresenter2; every get() returns that same object.
 */
public final class EditStoreNameRepositoryFactory implements Factory<EditStoreNameRepository> {
  private final EditStoreNamePresenter2 module;

  public EditStoreNameRepositoryFactory(EditStoreNamePresenter2 module) {
    this.module = module;
  }

  @Override
  public EditStoreNameRepository get() {
    return module.getMview();
  }

  public static EditStoreNameRepositoryFactory create(EditStoreNamePresenter2 module) {
    return new EditStoreNameRepositoryFactory(module);
  }
}
