/*
 * View contract for an OCR flow with start and end callbacks, which reports the user, errors, and
 * the result and image for each int side.
 */
package app.mvp;

import android.graphics.Bitmap;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.model.entity.OCRResultBean;
import com.jess.arms.mvp.IView;

public interface OcrView extends IView {
    void showOcrStart();
    void showOcrUser(UserEntity user);
    void showOcrError(String error);
    void showOcrResult(OCRResultBean ocrBean, int side);
    void showOcrImage(Bitmap bitmap, int side);
    void showOcrEnd();
}
