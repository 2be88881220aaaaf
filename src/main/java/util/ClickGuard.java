package util;

import android.content.Context;
import android.view.View;

/** Tells a second click on the same view within a short time, so it can be ignored. */
public final class ClickGuard {
    private static final long INTERVAL = 500;
    private static int lastId;
    private static long lastTime;

    private ClickGuard() {
    }

    public static boolean isFastClick(View view, Context context) {
        return isFastClick(view.getId(), context);
    }

    public static synchronized boolean isFastClick(int viewId, Context context) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastId && now - lastTime < INTERVAL;
        lastId = viewId;
        lastTime = now;
        return fast;
    }
}
