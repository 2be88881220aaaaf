package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;

import org.simple.eventbus.EventBus;

import java.io.File;

/** Image files: their path, Base64 text, folders, saving to the album, and a picked file. */
public final class ImageSaveUtils {
    private ImageSaveUtils() {
    }

    public static String getPathFromUri(Context context, Uri uri) {
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }

    /** The file's bytes as Base64 text (no line breaks). */
    public static String encodeImage(String path) {
        byte[] bytes = FileIOUtils.readFile2BytesByStream(path);
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Makes the folder when it's missing. */
    public static File createDir(String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        return folder;
    }

    /** Saves the picture as a JPEG in the album; returns the file, or null when it failed. */
    public static File saveToAlbum(Context context, Bitmap bitmap) {
        return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
    }

    /** Hands a picked file's path to whoever subscribed to "picked_file". */
    public static void handlePickedFile(String path) {
        EventBus.getDefault().post(path, "picked_file");
    }
}
