/*
 * Fills the package-private gson and application fields of an existing AboutModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class AboutModelMembersInjector {
    public static void injectGson(AboutModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(AboutModel instance, Application application) {
        instance.application = application;
    }
}
