/*
 * Fills the package-private gson and application fields of an existing AddAddressModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class AddAddressModelMembersInjector {
    public static void injectGson(AddAddressModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(AddAddressModel instance, Application application) {
        instance.application = application;
    }
}
