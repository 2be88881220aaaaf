/*
 * Image view that clips its drawing to a rounded rectangle the size of the view, with 6dp rounding
 * on the top-left and top-right corners and square bottom corners.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角（可设置部分）
 */
public class YuanJiaoImageView extends AppCompatImageView {

    /**
     * 圆角的半径，依次为左上角x半径，左上角y半径，右上角x半径，右上角y半径，右下角x半径，右下角y半径，左下角x半径，左下角y半径。
     */
    private final float[] mRadius = {com.blankj.utilcode.util.SizeUtils.dp2px(6.0F), com.blankj.utilcode.util.SizeUtils.dp2px(6.0F),
            com.blankj.utilcode.util.SizeUtils.dp2px(6.0F), com.blankj.utilcode.util.SizeUtils.dp2px(6.0F), 0, 0, 0, 0};

    public YuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();

        int w = this.getWidth();
        int h = this.getHeight();

        RectF rect = new RectF(0, 0, w, h);

        path.addRoundRect(rect, mRadius, Path.Direction.CW);
        // Clipping comes before super.onDraw so the image is drawn only inside the path; the path
        // is rebuilt each draw, so it follows size changes.
        canvas.clipPath(path);

        super.onDraw(canvas);
    }
}
