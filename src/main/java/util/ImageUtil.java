package util;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

/** Writes a picture to a file (JPEG for a .jpg/.jpeg name, PNG otherwise) and reads a file's bytes. */
public final class ImageUtil {
    private ImageUtil() {
    }

    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        String name = filePath.toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        return ImageUtils.save(bitmap, filePath, format);
    }

    public static byte[] readBytes(String filePath) {
        return FileIOUtils.readFile2BytesByStream(filePath);
    }
}
