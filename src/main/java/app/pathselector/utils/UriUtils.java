package app.pathselector.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Uri to File for the path selector's models. */
public final class UriUtils {
    private UriUtils() {
    }

    /** The file behind the Uri (a cache copy when the Uri has no path of its own), or null. */
    public static File uriToFile(Uri uri, Context context, Context appContext) {
        return com.blankj.utilcode.util.UriUtils.uri2File(uri);
    }
}
