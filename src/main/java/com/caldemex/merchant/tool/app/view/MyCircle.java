/*
 * Fills the largest circle that fits inside the view, centred, in a colour set through setColor,
 * using a paint with default settings.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class MyCircle extends View {


    private Paint paint = new Paint();

    /**
     * Starts at 0, which is fully transparent, so nothing visible is drawn until setColor is
     * called.
     */
    @ColorInt
    private int color;

    /**
     * No invalidate is called. The new colour shows on the next redraw.
     */
    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public MyCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        int width = getWidth();
        int height = getHeight();
        // Integer division happens before the float conversion, so a 101 px view gets radius 50,
        // not 50.5.
        float radius = Math.min(width, height) / 2;
        canvas.drawCircle(width / 2F, height / 2F, radius, paint);
    }
}
