package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import injection.Injector;

/**
 * Direct assignment with no null check into MyBankModel's fields.
 */
public final class MyBankModelMembersInjector implements Injector<MyBankModel> {
    public static void injectGson(MyBankModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MyBankModel instance, Application application) {
        instance.application = application;
    }
}
