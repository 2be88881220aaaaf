/*
 * Stacks a matrix-scaled ImageView under a FrameView overlay that dims everything outside the
 * frame rectangle computed in onSizeChanged. setImageSrc decodes a sampled bitmap, sets minScale
 * so the bitmap covers the frame and centres it there. Drags and pinches then edit the one shared
 * Matrix, and every change passes through applyMatrix, which pushes the image back over the frame
 * before showing it. clip() inverts that same matrix to map the frame back into bitmap pixels. The
 * frame has to be sized before the image is placed, so setImageSrc re-posts itself until the view
 * has a width.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldemex.merchant.tool.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image the user drags and pinch-zooms under a fixed clip frame (a circle or a rectangle,
 * attribute clipType, inset by mHorizontalPadding left and right); the image always covers the
 * frame. {@link #clip()} cuts out the part of the image inside the frame.
 */
public class ClipViewLayout extends FrameLayout {
    /**
     * clipType value for the circle frame, also the default when the attribute is absent; any
     * other value gets a 4:3 rectangle.
     */
    private static final int TYPE_CIRCLE = 1;
    /**
     * Zoom ceiling as a multiple of minScale: with minScale 0.5 the image can grow to a scale of
     * 2.0.
     */
    private static final float MAX_SCALE_FACTOR = 4f;

    private final ImageView imageView;
    /**
     * Maps bitmap pixels to view coordinates; written by setImageSrc, onScale and onTouchEvent,
     * corrected by applyMatrix and inverted by clip.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Clip frame in view coordinates, set only in onSizeChanged and read by the overlay, the cover
     * scale, applyMatrix and clip.
     */
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final int horizontalPadding;
    private final int clipType;
    /**
     * Null until a decode succeeds; touch handling and clip do nothing while it is null.
     */
    private Bitmap bitmap;
    /**
     * Smallest scale at which the bitmap still covers the frame; pinching keeps the scale within
     * minScale to 4 × minScale.
     */
    private float minScale;
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipViewLayout);
        // Without the attribute the padding is 30dp converted to pixels for this display.
        horizontalPadding = a.getDimensionPixelSize(R.styleable.ClipViewLayout_mHorizontalPadding,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()));
        clipType = a.getInt(R.styleable.ClipViewLayout_clipType, TYPE_CIRCLE);
        a.recycle();

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // The image is added first so the overlay added next draws above it.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new FrameView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                // Clamps the step so the resulting scale stays in range: at scale 1.0 with
                // minScale 0.5 (ceiling 2.0), a pinch factor of 3 becomes min(3, 2/1) = 2 and a
                // factor of 0.2 becomes max(0.5, 0.2) = 0.5.
                float factor = Math.max(minScale / scale, Math.min(detector.getScaleFactor(), minScale * MAX_SCALE_FACTOR / scale));
                // Scaling about the gesture focus keeps the point between the fingers still.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** Shows the image at the Uri, scaled so that it just covers the frame and centred on it. */
    public void setImageSrc(final Uri uri) {
        // Before layout the frame is empty, which would make minScale 0, so the call is retried
        // after the view has been laid out.
        if (getWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    setImageSrc(uri);
                }
            });
            return;
        }
        bitmap = decode(uri);
        imageView.setImageBitmap(bitmap);
        // A failed decode clears the ImageView and leaves the matrix as it was.
        if (bitmap == null) {
            return;
        }
        // The larger of the two ratios wins so both sides cover the frame: a 300×300 frame and a
        // 600×400 bitmap give max(0.5, 0.75) = 0.75, a 450×300 image that overflows sideways.
        minScale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Puts the scaled bitmap's centre on the frame's centre: with frame centerX 180 and 600 ×
        // 0.75 / 2 = 225, the x shift is −45.
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2,
                frame.centerY() - bitmap.getHeight() * minScale / 2);
        applyMatrix();
    }

    /** The part of the image inside the frame, in the image's own resolution; null without an image. */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        // The inverse turns view coordinates back into bitmap pixels, so mapping the frame gives
        // the covered region of the bitmap.
        matrix.invert(inverse);
        RectF src = new RectF(frame);
        inverse.mapRect(src);
        // Rounding can push the mapped edges slightly past the bitmap; these clamps keep
        // createBitmap inside it.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(src.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(src.height()));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w = 1080 and padding 90 give a 900 px wide frame, 900 high for a circle or 675
        // for a rectangle, centred vertically.
        float width = w - 2f * horizontalPadding;
        // A circle sits in a square; a rectangle is 4:3.
        float height = clipType == TYPE_CIRCLE ? width : width * 3 / 4;
        frame.set(horizontalPadding, (h - height) / 2, w - horizontalPadding, (h + height) / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The detector sees every event first, so isInProgress is current when ACTION_MOVE is
        // checked below.
        scaleDetector.onTouchEvent(event);
        int pointer = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Moving continues from the finger that stays down.
                int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && pointer == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                // With two fingers down only the scale detector moves the image, yet the last
                // position is still updated below.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                // getX()/getY() without an index read pointer 0.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The matrix only ever gets equal x and y scales plus translations, so MSCALE_X alone is the
     * zoom.
     */
    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the image back so that it covers the whole frame, then shows it. */
    private void applyMatrix() {
        // Maps the bitmap bounds into the view and, where an edge has moved inside the frame,
        // shifts back by that gap: bounds.left 100 against frame.left 90 gives dx = −10. While the
        // scale is at least minScale the image is as large as the frame, so on each axis only one
        // side can gap.
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        if (bounds.left > frame.left) {
            dx = frame.left - bounds.left;
        } else if (bounds.right < frame.right) {
            dx = frame.right - bounds.right;
        }
        if (bounds.top > frame.top) {
            dy = frame.top - bounds.top;
        } else if (bounds.bottom < frame.bottom) {
            dy = frame.bottom - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    /** The image at the Uri, sampled down to at most twice the view's longer side; null when unreadable. */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Doubles the sample size while halving the longer side again would still reach the
            // limit: a 1080×1920 view gives a limit of 3840, so an 8000 px side gets 2 (8000/2 =
            // 4000 ≥ 3840, 8000/4 = 2000 < 3840) and decodes at 4000 px.
            int limit = 2 * Math.max(getWidth(), getHeight());
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= limit) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The stream is opened again because the bounds pass has already read through the
            // first one.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("ClipViewLayout", "Cannot read image: " + uri, e);
            return null;
        }
    }

    /** Darkens everything but the frame and draws the frame's outline. */
    private class FrameView extends View {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        FrameView(Context context) {
            super(context);
            // Semi-transparent black.
            maskPaint.setColor(0xAA000000);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // With even-odd filling, the view-sized rectangle plus the frame shape leaves the
            // frame as a hole, so only the area outside it is darkened.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (clipType == TYPE_CIRCLE) {
                // The radius is half the frame width, and for circles the frame is square.
                path.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2, Path.Direction.CW);
                canvas.drawPath(path, maskPaint);
                canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2, borderPaint);
            } else {
                path.addRect(frame, Path.Direction.CW);
                canvas.drawPath(path, maskPaint);
                canvas.drawRect(frame, borderPaint);
            }
        }
    }
}
