/*
 * Fills the package-private gson and application fields of an existing UpdateModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class UpdateModelMembersInjector {
    public static void injectGson(UpdateModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(UpdateModel instance, Application application) {
        instance.application = application;
    }
}
