/*
 * Fills the package-private gson and application fields of an existing CreditCertificationModel,
 * one static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class CreditCertificationModelMembersInjector {
    public static void injectGson(CreditCertificationModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(CreditCertificationModel instance, Application application) {
        instance.application = application;
    }
}
