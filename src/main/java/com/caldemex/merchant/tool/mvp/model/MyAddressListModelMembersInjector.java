/*
 * Fills the package-private gson and application fields of an existing MyAddressListModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class MyAddressListModelMembersInjector {
    public static void injectGson(MyAddressListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MyAddressListModel instance, Application application) {
        instance.application = application;
    }
}
