/*
 * Fills the package-private gson and application fields of an existing ForgetPwdModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class ForgetPwdModelMembersInjector {
    public static void injectGson(ForgetPwdModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ForgetPwdModel instance, Application application) {
        instance.application = application;
    }
}
