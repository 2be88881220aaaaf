package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import injection.Injector;

/**
 * Writes MerchantSearchModel fields directly; they must stay accessible to this package.
 */
public final class MerchantSearchModelMembersInjector implements Injector<MerchantSearchModel> {
    public static void injectGson(MerchantSearchModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MerchantSearchModel instance, Application application) {
        instance.application = application;
    }
}
