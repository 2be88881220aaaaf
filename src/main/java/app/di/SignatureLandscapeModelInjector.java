package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.caldemex.merchant.tool.mvp.model.SignatureLandscapeModel;

/**
 * Writes the fields directly across packages, so SignatureLandscapeModel must keep gson and
 * application public.
 */
public final class SignatureLandscapeModelInjector {
  public static void injectGson(SignatureLandscapeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SignatureLandscapeModel instance, Application application) {
    instance.application = application;
  }
}
