/*
 * Each method hands its arguments straight to ActivityUtils, so callers need no Context of their
 * own.
 */
package util;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;

/** Opens and closes screens from anywhere, on top of the current activity. */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void startActivity(Class<? extends Activity> activity) {
        ActivityUtils.startActivity(activity);
    }

    public static void startActivity(Class<? extends Activity> activity, Bundle extras) {
        // ActivityUtils takes the extras first, the reverse of this method's order.
        ActivityUtils.startActivity(extras, activity);
    }

    public static void finishActivity(Class<? extends Activity> activity) {
        ActivityUtils.finishActivity(activity);
    }
}
