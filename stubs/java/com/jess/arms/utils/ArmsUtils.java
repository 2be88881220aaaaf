// Stand-in for MVPArms (com.jess.arms), not served by a registry: only the members this app calls.
package com.jess.arms.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // A non-App application context throws ClassCastException here; the library checks it
        // first and throws IllegalStateException.
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static String getString(Context context, int stringId) {
        return context.getString(stringId);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
