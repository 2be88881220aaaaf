// Stand-in for the Sobot customer-service SDK (com.sobot.chat), not served by a registry: only the members this app calls.
package com.sobot.chat;

import android.content.Context;

/** No customer-service session: counts the log-outs so a test can read them. */
public final class ZCSobotApi {
    /** How many times outCurrentUserZCLibInfo was called. */
    public static int logoutCount;

    private ZCSobotApi() {
    }

    public static void outCurrentUserZCLibInfo(Context context) {
        logoutCount++;
    }
}
