/*
 * Assigns gson and application directly on a NoSignListModel, so those fields must be public,
 * since the model lives in another package. Repeat calls overwrite them.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.NoSignListModel;

public final class NoSignListModelInjector {
  public static void injectGson(NoSignListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(NoSignListModel instance, Application application) {
    instance.application = application;
  }
}
