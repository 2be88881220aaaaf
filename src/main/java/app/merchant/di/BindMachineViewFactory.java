package app.merchant.di;

import app.mvp.BindMachineView;

import dagger.internal.Factory;

/**
 * Hands out the view held by BindMachinePresenter2; every get() returns that same object.
 */
public final class BindMachineViewFactory implements Factory<BindMachineView> {
  private final BindMachinePresenter2 module;

  public BindMachineViewFactory(BindMachinePresenter2 module) {
    this.module = module;
  }

  @Override
  public BindMachineView get() {
    return module.getMview();
  }

  public static BindMachineViewFactory create(BindMachinePresenter2 module) {
    return new BindMachineViewFactory(module);
  }
}
