// Stand-in for the DCloud uniMP SDK (io.dcloud.feature.sdk), not served by a registry: only the members this app calls.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;

/**
 * No mini-program runtime. initialize succeeds at once, a wgt release reports success (1) with the
 * wgt path as its payload, and openUniMP records the mini-program id and page it was asked to open.
 */
public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private DCSDKInitConfig initConfig;
    private String lastOpenedAppId;
    private String lastOpenedPath;
    private String lastEvent;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public boolean isInitialize() {
        return initConfig != null;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        initConfig = config;
        if (callback != null) callback.onInitFinished(true);
    }

    public void releaseWgtToRunPathFromePath(String appid, String wgtPath, ICallBack callBack) {
        if (callBack != null) callBack.onCallBack(1, wgtPath);
    }

    public boolean openUniMP(Context context, String appid, Class<? extends IDCUniMPAppSplashView> splashClass, String redirectPath) {
        lastOpenedAppId = appid;
        lastOpenedPath = redirectPath;
        return true;
    }

    /** Sends an event to the running mini-program; the stand-in keeps the event's name. */
    public boolean sendUniMPEvent(String event, Object data) {
        lastEvent = event;
        return true;
    }

    public String getLastEvent() {
        return lastEvent;
    }

    public String getLastOpenedAppId() {
        return lastOpenedAppId;
    }

    /** The page (redirect path) the last openUniMP call asked for. */
    public String getLastOpenedPath() {
        return lastOpenedPath;
    }
}
