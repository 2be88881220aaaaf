// Stand-in for the Baidu Mobile Statistics SDK (com.baidu.mobstat), not served by a registry: only the members this app calls.
package com.baidu.mobstat;

import android.content.Context;

/** Records the authorization state it was given (null until set). */
public final class StatService {
    public static Boolean authorizedState;

    private StatService() {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
        authorizedState = authorized;
    }
}
