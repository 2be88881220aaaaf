package app.merchant.di;

import app.mvp.NoticeView;

import dagger.internal.Factory;

/**
 * Hands out the view held by NoticeListModule; every get() returns that same object.
 */
public final class NoticeListRepositoryFactory implements Factory<NoticeView> {
  private final NoticeListModule module;

  public NoticeListRepositoryFactory(NoticeListModule module) {
    this.module = module;
  }

  @Override
  public NoticeView get() {
    return module.getMview();
  }

  public static NoticeListRepositoryFactory create(NoticeListModule module) {
    return new NoticeListRepositoryFactory(module);
  }
}
