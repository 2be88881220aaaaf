/*
 * Fills the package-private gson and application fields of an existing AddAndChangeBankModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class AddAndChangeBankModelMembersInjector {
    public static void injectGson(AddAndChangeBankModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(AddAndChangeBankModel instance, Application application) {
        instance.application = application;
    }
}
