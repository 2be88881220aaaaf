/*
 * Fills the package-private gson and application fields of an existing DYMerchantInfoModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class DYMerchantInfoModelMembersInjector {
    public static void injectGson(DYMerchantInfoModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(DYMerchantInfoModel instance, Application application) {
        instance.application = application;
    }
}
