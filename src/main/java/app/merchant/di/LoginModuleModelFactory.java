package app.merchant.di;

import app.mvp.LoginModel2;

import com.caldemex.merchant.tool.mvp.model.LoginModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the LoginModel from the given provider through LoginModule.adaptModel1, which hands it
 * back as its LoginModel2.
 */
public final class LoginModuleModelFactory implements Factory<LoginModel2> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModuleModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginModel2 get() {
    return module.adaptModel1(modelProvider.get());
  }

  public static LoginModuleModelFactory create(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginModuleModelFactory(module, modelProvider);
  }
}
