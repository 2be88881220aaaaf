package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.PurchaseOrderImageModel;

/**
 * Writes the fields directly across packages, so PurchaseOrderImageModel must keep gson and
 * application public.
 */
public final class PurchaseOrderImageModelInjector {
  public static void injectGson(PurchaseOrderImageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PurchaseOrderImageModel instance, Application application) {
    instance.application = application;
  }
}
