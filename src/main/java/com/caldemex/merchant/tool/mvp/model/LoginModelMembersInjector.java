/*
 * Fills the package-private gson and application fields of an existing LoginModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class LoginModelMembersInjector {
    public static void injectGson(LoginModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(LoginModel instance, Application application) {
        instance.application = application;
    }
}
