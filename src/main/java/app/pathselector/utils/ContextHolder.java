package app.pathselector.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The application context for the path selector's models. */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Application getContext() {
        return Utils.getApp();
    }
}
