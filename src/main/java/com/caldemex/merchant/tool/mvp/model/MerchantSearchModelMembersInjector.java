/*
 * Fills the package-private gson and application fields of an existing MerchantSearchModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class MerchantSearchModelMembersInjector {
    public static void injectGson(MerchantSearchModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MerchantSearchModel instance, Application application) {
        instance.application = application;
    }
}
