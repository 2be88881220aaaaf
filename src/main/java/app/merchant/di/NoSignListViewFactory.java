package app.merchant.di;

import app.mvp.NoSignListView;

import dagger.internal.Factory;

/**
 * Hands out the view held by NoSignListPresenter2; every get() returns that same object.
 */
public final class NoSignListViewFactory implements Factory<NoSignListView> {
  private final NoSignListPresenter2 module;

  public NoSignListViewFactory(NoSignListPresenter2 module) {
    this.module = module;
  }

  @Override
  public NoSignListView get() {
    return module.getMview();
  }

  public static NoSignListViewFactory create(NoSignListPresenter2 module) {
    return new NoSignListViewFactory(module);
  }
}
