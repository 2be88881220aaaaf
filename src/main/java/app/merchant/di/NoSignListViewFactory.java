package app.merchant.di;

import app.mvp.NoSignListView;

import dagger.internal.Factory;

/**
 * Hands out the view held by NoSignListModule; every get() returns that same object.
 */
public final class NoSignListViewFactory implements Factory<NoSignListView> {
  private final NoSignListModule module;

  public NoSignListViewFactory(NoSignListModule module) {
    this.module = module;
  }

  @Override
  public NoSignListView get() {
    return module.getMview();
  }

  public static NoSignListViewFactory create(NoSignListModule module) {
    return new NoSignListViewFactory(module);
  }
}
