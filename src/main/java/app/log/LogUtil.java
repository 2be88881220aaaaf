/*
 * Writes debug messages to the Android log only while the enabled flag is true, and indents JSON
 * text so it is easier to read.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUtil {
    private static final String TAG = "AndroidPicker";

    /**
     * As a static boolean it starts false, so every log call is dropped until it is set true.
     */
    private static boolean enabled;

    public static void debug(@NonNull Object debug) {
        if (!enabled) return;
        Log.d(TAG, debug.toString());
    }

    public static void log(Object message) {
        logWithTag(TAG, message);
    }

    public static void logWithTag(String tag, Object message) {
        if (!enabled) return;
        Log.d(tag, String.valueOf(message));
    }

    /** JSON text indented for the log; other text as it is. */
    public static String format(String json) {
        if (json == null) {
            return "";
        }
        try {
            String text = json.trim();
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(4);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(4);
            }
        } catch (JSONException ignored) {
        }
        // Malformed JSON, and text that does not open with { or [, comes back unchanged and
        // untrimmed.
        return json;
    }

}
