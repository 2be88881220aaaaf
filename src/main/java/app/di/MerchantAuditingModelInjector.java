/*
 * Assigns gson and application directly on a MerchantAuditingModel, so those fields must be public
 * across packages. A repeat call replaces the stored value.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.MerchantAuditingModel;

public final class MerchantAuditingModelInjector {
  public static void injectGson(MerchantAuditingModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MerchantAuditingModel instance, Application application) {
    instance.application = application;
  }
}
