/*
 * Fills the package-private gson and application fields of an existing DYAddMerchantChoiceModel,
 * one static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class DYAddMerchantChoiceModelMembersInjector {
    public static void injectGson(DYAddMerchantChoiceModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(DYAddMerchantChoiceModel instance, Application application) {
        instance.application = application;
    }
}
