/*
 * Fills the package-private gson and application fields of an existing SetPwdModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class SetPwdModelMembersInjector {
    public static void injectGson(SetPwdModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(SetPwdModel instance, Application application) {
        instance.application = application;
    }
}
