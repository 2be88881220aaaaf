// Stand-in for StatusBarUtil (com.jaeger.library), not served by a registry: only the members this app calls.
package com.jaeger.library;

import android.app.Activity;
import android.view.View;

/** Light mode = dark status bar icons (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR set); dark mode clears it. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
