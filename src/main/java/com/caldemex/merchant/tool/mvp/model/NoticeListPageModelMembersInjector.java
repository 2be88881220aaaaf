/*
 * Fills the package-private gson and application fields of an existing NoticeListPageModel, one
 * static method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class NoticeListPageModelMembersInjector {
    public static void injectGson(NoticeListPageModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(NoticeListPageModel instance, Application application) {
        instance.application = application;
    }
}
