package helper;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * Keeps the result of recognising a picture beside the picture, in "<picture path>.ocr".
 */
public class OcrHelper {
    private Callback callback;

    public OcrHelper(Context context) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Starts on a new picture: a result left from an earlier recognition of it is removed. */
    public void prepare(String picturePath) {
        FileUtils.delete(picturePath + ".ocr");
    }

    public static void saveResult(String result, String picturePath) {
        FileIOUtils.writeFileFromString(picturePath + ".ocr", result);
    }

    /** Told about recognitions; the screens that use the helper listen to nothing yet. */
    public interface Callback {
    }
}
