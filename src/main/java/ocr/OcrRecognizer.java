package ocr;

import android.util.Base64;

/**
 * Stand-in for the card OCR engine, a service not rebuilt here: it hands the picture on as Base64
 * text, the form in which the server that does the recognising receives pictures.
 */
public class OcrRecognizer {
    public String recognize(byte[] picture) {
        return Base64.encodeToString(picture, Base64.NO_WRAP);
    }
}
