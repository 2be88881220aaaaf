package app.pathselector.utils;

import com.molihuan.pathselector.utils.VersionTool;

/** Android versions on which files outside the app's own folders are reached through DocumentFile. */
public final class VersionUtils {
    private VersionUtils() {
    }

    /** Android 11 (R) or newer. */
    public static boolean isHighVersion() {
        return VersionTool.isAndroid11();
    }
}
