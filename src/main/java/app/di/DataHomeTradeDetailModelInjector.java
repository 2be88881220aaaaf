package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.DataHomeTradeDetailModel;

/**
 * Writes the fields directly across packages, so DataHomeTradeDetailModel must keep gson and
 * application public.
 */
public final class DataHomeTradeDetailModelInjector {
  public static void injectGson(DataHomeTradeDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DataHomeTradeDetailModel instance, Application application) {
    instance.application = application;
  }
}
