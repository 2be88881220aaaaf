// Stand-in for the JPush Android SDK (cn.jpush.android.api), not served by a registry: only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/** No push service: records the calls so a test can read them. */
public final class JPushInterface {
    /** How many times resumePush was called. */
    public static int resumePushCount;
    /** The alias and tags last set. */
    public static String alias;
    public static Set<String> tags;

    private JPushInterface() {
    }

    public static void resumePush(Context context) {
        resumePushCount++;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = tags;
    }
}
