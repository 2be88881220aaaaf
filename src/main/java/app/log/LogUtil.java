package app.log;

import android.util.Log;

import androidx.annotation.NonNull;

public final class LogUtil {
    private static final String TAG = "AndroidPicker";

    private static boolean enabled;

    /**
     * When enabled, debug must not be null, because its toString is called.
     */
    public static void debug(@NonNull Object debug) {
        if (!enabled) return;
        Log.d(TAG, debug.toString());
    }

}
