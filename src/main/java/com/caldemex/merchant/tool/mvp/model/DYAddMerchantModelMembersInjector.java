/*
 * Fills the package-private gson and application fields of an existing DYAddMerchantModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class DYAddMerchantModelMembersInjector {
    public static void injectGson(DYAddMerchantModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(DYAddMerchantModel instance, Application application) {
        instance.application = application;
    }
}
