/*
 * Turns a Provider of NoticeListModel into a Factory of BankCardModel, with
 * NoticeListModule.adaptModel doing the type change. The factory keeps no state beyond the module
 * and provider it was built with.
 */
package app.merchant.di;

import app.mvp.BankCardModel;

import com.caldemex.merchant.tool.mvp.model.NoticeListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the NoticeListModel from the given provider through NoticeListModule.adaptModel, which
 * hands it back as its BankCardModel.
 */
public final class NoticeListContractFactory implements Factory<BankCardModel> {
  private final NoticeListModule module;

  private final Provider<NoticeListModel> modelProvider;

  public NoticeListContractFactory(NoticeListModule module,
      Provider<NoticeListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BankCardModel get() {
    // A null model from the provider fails Kotlin's parameter check inside adaptModel.
    return module.adaptModel(modelProvider.get());
  }

  public static NoticeListContractFactory create(NoticeListModule module,
      Provider<NoticeListModel> modelProvider) {
    return new NoticeListContractFactory(module, modelProvider);
  }
}
