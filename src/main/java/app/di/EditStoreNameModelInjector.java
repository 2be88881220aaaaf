package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.EditStoreNameModel;

/**
 * Writes the fields directly across packages, so EditStoreNameModel must keep gson and application
 * public.
 */
public final class EditStoreNameModelInjector {
  public static void injectGson(EditStoreNameModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(EditStoreNameModel instance, Application application) {
    instance.application = application;
  }
}
