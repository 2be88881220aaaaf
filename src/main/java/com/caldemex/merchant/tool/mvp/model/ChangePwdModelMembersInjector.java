/*
 * Fills the package-private gson and application fields of an existing ChangePwdModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class ChangePwdModelMembersInjector {
    public static void injectGson(ChangePwdModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ChangePwdModel instance, Application application) {
        instance.application = application;
    }
}
