/*
 * Fills the package-private gson and application fields of an existing ChangePhoneModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class ChangePhoneModelMembersInjector {
    public static void injectGson(ChangePhoneModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ChangePhoneModel instance, Application application) {
        instance.application = application;
    }
}
