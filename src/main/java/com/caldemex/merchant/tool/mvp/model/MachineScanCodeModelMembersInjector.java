/*
 * Fills the package-private gson and application fields of an existing MachineScanCodeModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class MachineScanCodeModelMembersInjector {
    public static void injectGson(MachineScanCodeModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MachineScanCodeModel instance, Application application) {
        instance.application = application;
    }
}
