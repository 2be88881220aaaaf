package util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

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

    /**
     * Saves the picture as a JPEG in the album (DCIM/ and the package name); returns the file, or null when it
     * failed. From Android 10 on it is a media store entry typed image/jpeg, the format written.
     */
    public static File saveToAlbum(Context context, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + AppUtils.getAppPackageName());
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return UriUtils.uri2File(uri);
    }

    /** Hands a picked file's path to whoever subscribed to "picked_file". */
    public static void handlePickedFile(String path) {
        EventBus.getDefault().post(path, "picked_file");
    }
}
