/*
 * Assigns gson and application directly on a BindMachineModel, so those fields must be public,
 * since the model lives in another package. Each call overwrites the earlier value.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.BindMachineModel;

public final class BindMachineModelInjector {
  public static void injectGson(BindMachineModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BindMachineModel instance, Application application) {
    instance.application = application;
  }
}
