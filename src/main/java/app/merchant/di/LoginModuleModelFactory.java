/*
 * Exposes a LoginModel provider as a LoginContract factory for consumers that depend on the
 * contract. It adds no caching, so each get() yields the provider's current result.
 */
package app.merchant.di;

import app.mvp.LoginContract;

import com.caldemex.merchant.tool.mvp.model.LoginModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the LoginModel from the given provider through LoginModule.adaptModel, which hands it
 * back as its LoginContract.
 */
public final class LoginModuleModelFactory implements Factory<LoginContract> {
  private final LoginModule module;

  /**
   * Scoping, if any, comes from this provider.
   */
  private final Provider<LoginModel> modelProvider;

  public LoginModuleModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract get() {
    // The object is returned unchanged, only seen through the LoginContract type.
    return module.adaptModel(modelProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static LoginModuleModelFactory create(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginModuleModelFactory(module, modelProvider);
  }
}
