/*
 * Fills the package-private gson and application fields of an existing FeedBackModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class FeedBackModelMembersInjector {
    public static void injectGson(FeedBackModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(FeedBackModel instance, Application application) {
        instance.application = application;
    }
}
