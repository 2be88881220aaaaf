/*
 * Fills the package-private gson and application fields of an existing FeedBackListModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class FeedBackListModelMembersInjector {
    public static void injectGson(FeedBackListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(FeedBackListModel instance, Application application) {
        instance.application = application;
    }
}
