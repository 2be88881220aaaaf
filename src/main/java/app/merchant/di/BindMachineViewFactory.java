package app.merchant.di;

import app.mvp.BindMachineView;

import dagger.internal.Factory;

/**
 * Hands out the view held by BindMachineModule; every get() returns that same object.
 */
public final class BindMachineViewFactory implements Factory<BindMachineView> {
  private final BindMachineModule module;

  public BindMachineViewFactory(BindMachineModule module) {
    this.module = module;
  }

  @Override
  public BindMachineView get() {
    return module.getMview();
  }

  public static BindMachineViewFactory create(BindMachineModule module) {
    return new BindMachineViewFactory(module);
  }
}
