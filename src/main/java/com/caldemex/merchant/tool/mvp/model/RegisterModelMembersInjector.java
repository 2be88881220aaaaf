/*
 * Fills the package-private gson and application fields of an existing RegisterModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class RegisterModelMembersInjector {
    public static void injectGson(RegisterModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(RegisterModel instance, Application application) {
        instance.application = application;
    }
}
