// Stand-in for the JiGuang core SDK (cn.jiguang.api.utils), not served by a registry: only the members this app calls.
package cn.jiguang.api.utils;

import android.content.Context;

/** Records the privacy authorization it was given (null until set). */
public final class JCollectionAuth {
    public static Boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }
}
