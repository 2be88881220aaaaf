/*
 * Fills the package-private gson and application fields of an existing SettingModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class SettingModelMembersInjector {
    public static void injectGson(SettingModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(SettingModel instance, Application application) {
        instance.application = application;
    }
}
