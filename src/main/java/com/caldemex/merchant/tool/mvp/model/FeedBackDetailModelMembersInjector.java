/*
 * Fills the package-private gson and application fields of an existing FeedBackDetailModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class FeedBackDetailModelMembersInjector {
    public static void injectGson(FeedBackDetailModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(FeedBackDetailModel instance, Application application) {
        instance.application = application;
    }
}
