/*
 * Fills the package-private gson and application fields of an existing BankNameListModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class BankNameListModelMembersInjector {
    public static void injectGson(BankNameListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(BankNameListModel instance, Application application) {
        instance.application = application;
    }
}
