/*
 * Fills the package-private gson and application fields of an existing DataModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class DataModelMembersInjector {
    public static void injectGson(DataModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(DataModel instance, Application application) {
        instance.application = application;
    }
}
