// Stand-in for the daltator card-OCR library (cn.com.daltator.cardocr.lib), not served by a registry: only the members this app calls.
package cn.com.daltator.cardocr.lib.base;

import android.content.Intent;
import android.hardware.Camera;
import android.provider.MediaStore;

import cn.com.daltator.cardocr.lib.common.CardType;

/**
 * The card capture screen, as a thin subclass of the project's BaseVerticalCaptureActivity. The card
 * camera is a device not rebuilt here: taking a picture saves the frame the camera gives and returns
 * its path as the "imagePath" extra of a RESULT_OK result.
 */
public abstract class BaseCaptureActivity extends BaseVerticalCaptureActivity {
    private static final int REQUEST_ALBUM = 0x5d;

    /** The card type of the "cardType" extra. */
    protected CardType h;
    /** The title string resource of the "title" extra, 0 when none was given. */
    protected int i;
    /** The open camera, null until the preview has started. */
    protected Camera d;

    /** The overlay layout put over the preview. */
    public abstract int s();

    /** Called once the overlay is in place. */
    public abstract void x();

    @Override
    public int getLayoutId() {
        return s();
    }

    @Override
    public void onCameraReady() {
        h = cardType;
        i = getIntent().getIntExtra("title", 0);
        x();
    }

    @Override
    protected void configureAndStartPreview() {
        super.configureAndStartPreview();
        d = camera;
    }

    /** Takes the picture; the crop frame and the screen are given in pixels. */
    protected void w(int frameWidth, int frameHeight, int screenWidth, int screenHeight) {
        capturePicture(2);
    }

    /** Picks the picture from the album instead. */
    protected void z() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }
}
