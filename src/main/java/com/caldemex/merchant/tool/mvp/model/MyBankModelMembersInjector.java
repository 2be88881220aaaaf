/*
 * Fills the package-private gson and application fields of an existing MyBankModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class MyBankModelMembersInjector {
    public static void injectGson(MyBankModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MyBankModel instance, Application application) {
        instance.application = application;
    }
}
