/*
 * Static image helpers: Base64 to Bitmap and back, a timestamped signed URL on the API base, and a
 * bitmap of a ScrollView's whole content.
 */
package com.caldemex.merchant.tool.app.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import config.ApiConfig;
import helper.EncryptUtils;

public class ImageUtils {
    /**
     * 将Base64字符串解码为Bitmap，失败时返回null
     */
    public static Bitmap decodeBase64ToBitmap(String code) {
        try {
            // Any exception, such as invalid Base64, returns null; BitmapFactory also returns null
            // for bytes that are no image.
            byte[] decode = Base64.decode(code, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * JPEG at quality 80, Base64 without line breaks; a null bitmap or an IOException gives null.
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public static String buildSignedUrl(String url) {
        // An empty path gives an empty string, not a base URL.
        if (url.equals("")) {
            return "";
        }
        String time = String.valueOf(System.currentTimeMillis());
        // The sign applies EncryptUtils.encrypt twice: to the query string, then to that result
        // with a fixed suffix; the same timestamp goes in the URL.
        String sign = EncryptUtils.encrypt(EncryptUtils.encrypt("timestamp=" + time + "&clientFlag=android") + "SIGN_SALT_PLACEHOLDER");
        return ApiConfig.BASE_URL + url+"?timestamp=" + time + "&clientFlag=android&sign="+sign;
    }

    public static Bitmap captureScrollView(ScrollView scrollView) {

        int h = 0;

        Bitmap bitmap = null;

        // Summing the children's measured heights makes the bitmap cover content scrolled out of
        // sight; the width is the view's own.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getMeasuredHeight();
        }

        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,

                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        scrollView.draw(canvas);



        return bitmap;

    }
}
