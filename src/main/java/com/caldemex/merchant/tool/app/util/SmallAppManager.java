package com.caldemex.merchant.tool.app.util;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldemex.merchant.tool.app.view.GifSplashView;

import java.io.File;

import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * The app's mini-program (uniMP): opens its pages and keeps its files. Its id is the one saved
 * when the mini-program was last installed.
 */
public final class SmallAppManager {
    private SmallAppManager() {
    }

    /** Opens the page at path of the installed mini-program. */
    public static void openPage(Context context, String path) {
        try {
            DCUniMPSDK.getInstance().openUniMP(context, SPUtils.getInstance().getString("sp_small_app_id", ""),
                    GifSplashView.class, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The mini-program id in a download link: the file name without its extension. */
    public static String getSmallAppId(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** Where downloads (mini-program packages, app updates) are kept. */
    public static String getDownloadDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Where captured pictures are saved. */
    public static String getSavePath(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "capture");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Tells the mini-program that a terminal was bound, so its page can reload. */
    public static void notifyBindResult() {
        DCUniMPSDK.getInstance().sendUniMPEvent("bind_result", true);
    }

    public static String getVersionName() {
        return "V" + AppUtils.getAppVersionName();
    }
}
