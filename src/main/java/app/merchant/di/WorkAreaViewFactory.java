package app.merchant.di;

import app.mvp.WorkAreaView;

import dagger.internal.Factory;

/**
 * Hands out the view held by WorkAreaPresenter2; every get() returns that same object.
 */
public final class WorkAreaViewFactory implements Factory<WorkAreaView> {
  private final WorkAreaPresenter2 module;

  public WorkAreaViewFactory(WorkAreaPresenter2 module) {
    this.module = module;
  }

  @Override
  public WorkAreaView get() {
    return module.getMview();
  }

  public static WorkAreaViewFactory create(WorkAreaPresenter2 module) {
    return new WorkAreaViewFactory(module);
  }
}
