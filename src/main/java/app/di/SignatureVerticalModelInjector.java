package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.SignatureVerticalModel;

/**
 * Writes the fields directly across packages, so SignatureVerticalModel must keep gson and
 * application public.
 */
public final class SignatureVerticalModelInjector {
  public static void injectGson(SignatureVerticalModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SignatureVerticalModel instance, Application application) {
    instance.application = application;
  }
}
