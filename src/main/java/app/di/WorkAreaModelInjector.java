package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.WorkAreaModel;

/**
 * Writes the fields directly across packages, so WorkAreaModel must keep gson and application
 * public.
 */
public final class WorkAreaModelInjector {
  public static void injectGson(WorkAreaModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(WorkAreaModel instance, Application application) {
    instance.application = application;
  }
}
