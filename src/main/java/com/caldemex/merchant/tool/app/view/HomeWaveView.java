/*
 * Draws a horizontally scrolling stroked wave. A looping ValueAnimator moves offsetX across one
 * wave width, and each update calls invalidate. onDraw then rebuilds a path of three copies of one
 * wave period, each an up hump and a down hump made with quadratic curves, placed one width apart
 * at offsetX - width, offsetX and offsetX + width, so the view stays covered while the set slides.
 * init reads colour, start offset, speed and baseline from the WaveViewStyle attributes and starts
 * the animator. The animator is restarted on attach and cancelled on detach.
 */
package com.caldemex.merchant.tool.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.caldemex.merchant.tool.R;
import app.log.LogUtil;

public class HomeWaveView extends View {
    private Paint paint;
    private Path path;
    /**
     * Pixel distance from the baseline to each hump's control point. A quadratic curve only
     * reaches halfway to its control point, so 80 gives a visible crest about 40 px high.
     */
    private int waveHeight = 80;
    /**
     * One wave period in pixels and also the scroll distance. It holds the display width from init
     * until measureWidth overwrites it with the measured width.
     */
    private int width;
    /**
     * Horizontal shift of all three waves: the attribute value at first, then the animator's
     * current value truncated to int.
     */
    private int offsetX = 0;
    private int baseY = 0;


    private ValueAnimator animator;
    /**
     * In init this is multiplied by 20 to give the cycle length in milliseconds, so the default
     * 200 gives 4000 ms. After setWaveSpeed it holds the duration in milliseconds directly.
     */
    private int waveSpeed = 200;

    private int waveColor = Color.RED;          //波浪颜色
    /**
     * Keeps the attribute offset so the animator range can be shifted by it. With offset 100 and
     * width 1080, the range runs from -100 to 980.
     */
    private float startOffset = 0;

    public int getWaveHeight() {
        return waveHeight;
    }

    public int getWaveSpeed() {
        return waveSpeed;
    }


    public HomeWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public HomeWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by their index in the WaveViewStyle styleable, so the order of that
        // styleable must match indices 0 to 3 used below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveViewStyle);
        waveColor = typedArray.getColor(0, waveColor);        //初始化波浪颜色
        offsetX = typedArray.getInt(1, 0);               //初始化X方向偏移量
        waveSpeed = typedArray.getInt(3, waveSpeed);      //波浪线移动屏幕消耗的时间
        startOffset = offsetX;
        LogUtil.log("offsetX---->" + offsetX);

        paint = new Paint();
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        path = new Path();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The display width is taken before any layout happens, so the baseline default and the
        // animator range use it rather than the view's own width.
        width = display.getWidth();

        // Read only after width is known, because its default is half the display width, for
        // example 540 on a 1080 px display.
        baseY = typedArray.getInt(2, width / 2);       //初始化波浪线基准

        animator = new ValueAnimator();
        // The offset runs exactly one width. When the cycle restarts it jumps back by one full
        // wavelength, and because copies are spaced one width apart, the picture looks continuous.
        animator.setFloatValues(0 - startOffset, width - startOffset);
        // Duration in milliseconds is waveSpeed times 20. A linear interpolator below keeps the
        // scroll speed constant so the wrap point is not visible.
        animator.setDuration(waveSpeed * 20);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::updateOffset);
        animator.start();


    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init already started the animator. After onDetachedFromWindow cancels it, isStarted is
        // false, so reattaching restarts it instead of leaving the wave frozen.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops update callbacks, so no further invalidate calls reach a detached view.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    private void updateOffset(ValueAnimator animator) {
        // The float value is cast to int, so 12.7 becomes 12. Motion therefore advances in whole
        // pixels.
        offsetX = (int) ((float) animator.getAnimatedValue());
        invalidate();
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Only UNSPECIFIED reaches this branch, and it falls back to 500 px. AT_MOST and EXACTLY
        // both take the parent's size.
        if (mode != MeasureSpec.AT_MOST && mode != MeasureSpec.EXACTLY) {
            size = 500;
        }
        return size;
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.AT_MOST && mode != MeasureSpec.EXACTLY) {
            size = 500;
        }
        // Storing the measured width here makes onDraw use the view's real width. The animator
        // range set in init is not recomputed.
        width = size;
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        //画wave1 start ----------
        path.moveTo(offsetX, baseY);

        // First period. With width 1080, offset 0, baseY 540 and height 80, it curves from (0,540)
        // through control (270,460) to (540,540), then on through (810,620) to (1080,540).
        path.quadTo(width / 4 + offsetX, baseY - waveHeight, width / 2 + offsetX, baseY);
        // Starts a new contour at the point the previous curve ended, so the stroke looks unbroken
        // but each hump is a separate contour.
        path.moveTo(width / 2 + offsetX, baseY);
        path.quadTo(width / 4 * 3 + offsetX, baseY + waveHeight, width + offsetX, baseY);

        //画wave2 start----------
        path.moveTo(offsetX - width, baseY);

        // Second copy, shifted one width left, fills the gap that opens at the left edge as
        // offsetX grows.
        path.quadTo(width / 4 + offsetX - width, baseY - waveHeight, width / 2 + offsetX - width, baseY);
        path.moveTo(width / 2 + offsetX - width, baseY);
        path.quadTo(width / 4 * 3 + offsetX - width, baseY + waveHeight, width + offsetX - width, baseY);


        //画wave3 start----------
        path.moveTo(offsetX + width, baseY);

        // Third copy, shifted one width right, covers the right edge while offsetX is negative
        // near the start of a cycle.
        path.quadTo(width / 4 + offsetX + width, baseY - waveHeight, width / 2 + offsetX + width, baseY);
        path.moveTo(width / 2 + offsetX + width, baseY);
        path.quadTo(width / 4 * 3 + offsetX + width, baseY + waveHeight, width + offsetX + width, baseY);

        // All three copies are stroked in one call with the colour and 10 px width set in init.
        canvas.drawPath(path, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This local shadows the field. measureWidth has already written the same value into the
        // field as a side effect.
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * No invalidate is called here. The running animator's next frame redraws with the new height.
     */
    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
    }

    public void setWaveSpeed(int waveSpeed) {
        // Maps the argument inversely to a duration in milliseconds: 0 gives 2000 ms, 50 gives
        // 1000 ms and 100 gives 0. Values above 100 give a negative duration, which ValueAnimator
        // rejects with an exception. getWaveSpeed then returns this duration, not the argument.
        this.waveSpeed = 2000 - waveSpeed * 20;
        animator.setDuration(this.waveSpeed);
    }


}
