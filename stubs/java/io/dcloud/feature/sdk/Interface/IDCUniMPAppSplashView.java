// Stand-in for the DCloud uniMP SDK (io.dcloud.feature.sdk), not served by a registry: only the members this app calls.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The splash shown while a mini-program starts. */
public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid, String icon, String name);

    void onCloseSplash(ViewGroup rootView);
}
