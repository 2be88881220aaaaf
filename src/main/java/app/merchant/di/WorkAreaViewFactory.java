package app.merchant.di;

import app.mvp.WorkAreaView;

import dagger.internal.Factory;

/**
 * Hands out the view held by WorkAreaModule; every get() returns that same object.
 */
public final class WorkAreaViewFactory implements Factory<WorkAreaView> {
  private final WorkAreaModule module;

  public WorkAreaViewFactory(WorkAreaModule module) {
    this.module = module;
  }

  @Override
  public WorkAreaView get() {
    return module.getMview();
  }

  public static WorkAreaViewFactory create(WorkAreaModule module) {
    return new WorkAreaViewFactory(module);
  }
}
