// Stand-in for the JPush Android SDK (cn.jpush.android.api), not served by a registry: only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/** No push service: records the calls so a test can read them. */
public final class JPushInterface {
    /** How many times resumePush was called. */
    public static int resumePushCount;

    private JPushInterface() {
    }

    public static void resumePush(Context context) {
        resumePushCount++;
    }
}
