/*
 * Finished strokes are painted into an off-screen white bitmap through cacheCanvas, while the
 * stroke being drawn lives in path and onDraw paints it over that bitmap. onTouchEvent builds path
 * from the touch points and, on lift or cancel, paints it into the bitmap and resets it. clear
 * repaints the bitmap white, and toBase64 compresses the bitmap, optionally cropped by clearBlank.
 * The bitmap exists only after onSizeChanged has run, so toBase64 needs the view laid out.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A signature pad: the finger draws black strokes on a white bitmap of the view's size, which
 * toBase64 encodes as PNG.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private float lastX;
    private float lastY;
    /** True once a stroke has been drawn since the last clear. */
    private boolean touched;

    public SignatureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 6dp in pixels: at density 3 this is 18 px.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The strokes are copied onto the new bitmap from its top-left corner, so a smaller size
        // cuts off whatever falls outside it.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Strokes already drawn are kept when the size changes.
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        cacheBitmap = bitmap;
        cacheCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        // Draws the uncommitted stroke above the bitmap until the finger lifts.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // getAction is not masked, so multi-touch actions fall to default and are not consumed;
        // only the first pointer draws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint is the end: last (0,0)
                // and now (10,4) give control (0,0) and end (5,2), which smooths the line. The
                // stroke stops at the last midpoint, short of the lift point.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                // Only a move sets the flag; a tap alone draws nothing and leaves it false.
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public boolean getTouched() {
        return touched;
    }

    /** Wipes the pad back to white. */
    public void clear() {
        touched = false;
        path.reset();
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.WHITE);
        }
        invalidate();
    }

    /**
     * The pad as a Base64 PNG (no line breaks). With clearBlank the white margins are cut off,
     * keeping blank pixels of white around the strokes.
     */
    public String toBase64(boolean clearBlank, int blank) throws IOException {
        // Reads cacheBitmap as it is, which stays null until the view has a size.
        Bitmap bitmap = clearBlank ? clearBlank(cacheBitmap, blank) : cacheBitmap;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        // NO_WRAP gives one line of Base64 with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The part of bitmap that holds non-white pixels, widened by blank; all white: bitmap itself. */
    private Bitmap clearBlank(Bitmap bitmap, int blank) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Row-major copy of every pixel, width × height ints, indexed y × width + x.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // An exact match against opaque white, so anti-aliased grey edge pixels count as
                // ink.
                if (pixels[y * width + x] != Color.WHITE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // right is still −1 only when no ink pixel was found.
        if (right < 0) {
            return bitmap;
        }
        // A negative blank counts as 0. Example: ink spanning x 100..200 with blank 20 in a
        // 1080-wide bitmap gives left 80, right 220 and width 141, since the bounds are inclusive.
        int margin = Math.max(blank, 0);
        left = Math.max(left - margin, 0);
        top = Math.max(top - margin, 0);
        right = Math.min(right + margin, width - 1);
        bottom = Math.min(bottom + margin, height - 1);
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
