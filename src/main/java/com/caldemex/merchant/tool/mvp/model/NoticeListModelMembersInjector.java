/*
 * Fills the package-private gson and application fields of an existing NoticeListModel, one static
 * method per field, storing each reference as given.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class NoticeListModelMembersInjector {
    public static void injectGson(NoticeListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(NoticeListModel instance, Application application) {
        instance.application = application;
    }
}
