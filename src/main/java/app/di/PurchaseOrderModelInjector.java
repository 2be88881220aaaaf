package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.PurchaseOrderModel;

/**
 * Writes the fields directly across packages, so PurchaseOrderModel must keep gson and application
 * public.
 */
public final class PurchaseOrderModelInjector {
  public static void injectGson(PurchaseOrderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PurchaseOrderModel instance, Application application) {
    instance.application = application;
  }
}
