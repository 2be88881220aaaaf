package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.KDBSearchBankModel;

/**
 * Writes the fields directly across packages, so KDBSearchBankModel must keep gson and application
 * public.
 */
public final class KDBSearchBankModelInjector {
  public static void injectGson(KDBSearchBankModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(KDBSearchBankModel instance, Application application) {
    instance.application = application;
  }
}
