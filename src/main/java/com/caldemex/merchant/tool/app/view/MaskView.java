/*
 * Draws a translucent dark overlay across the whole view with a transparent rounded-rectangle hole
 * in the middle. onSizeChanged centres a fixed 426 by 270 dp frame in the view. onDraw fills the
 * view with the mask colour, then draws the rounded outline of the frame with a CLEAR transfer
 * mode to erase the hole. getFrameRect lets callers line other content up with the opening.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MaskView extends View {
    // 遮罩颜色（半透明黑色）
    private final int maskColor = Color.parseColor("#B3000000");

    /**
     * All zeros until onSizeChanged runs, so the hole has no size before the first layout.
     */
    private final Rect frameRect = new Rect();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Has no colour of its own. With the CLEAR mode set in initPaints, whatever it draws erases
     * pixels instead of painting them.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    public MaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // 构建圆角矩形路径
    private void buildRoundedPath(float left, float top, float right, float bottom, float radiusX, float radiusY) {
        // The path is reused on every draw, so it is reset before being rebuilt from the current
        // frame.
        maskPath.reset();

        // 计算圆角区域直线长度
        float horizontalRadius = (right - left) - 2 * radiusX;
        // Length of each straight side after two corners are removed. A 600 px tall frame with
        // radius 30 leaves 540 px.
        float verticalRadius = (bottom - top) - 2 * radiusY;

        // 从左上角开始顺时针构建路径
        // 左上角圆角
        maskPath.moveTo(left, top + radiusY);
        // Relative curve from the left edge through the corner point to the top edge, using the
        // corner as its control point. This rounds the top-left corner.
        maskPath.rQuadTo(0, -radiusY, radiusX, -radiusY);

        // 上边直线
        maskPath.rLineTo(horizontalRadius, 0);

        // 右上角圆角
        maskPath.rQuadTo(radiusX, 0, radiusX, radiusY);

        // 右边直线
        maskPath.rLineTo(0, verticalRadius);

        // 右下角圆角
        maskPath.rQuadTo(0, radiusY, -radiusX, radiusY);

        // 下边直线
        maskPath.rLineTo(-horizontalRadius, 0);

        // 左下角圆角
        maskPath.rQuadTo(-radiusX, 0, -radiusX, -radiusY);

        // 左边直线（回到起点）
        maskPath.rLineTo(0, -verticalRadius);
        // Closing the contour makes the shape a filled area, so the clear pass removes its whole
        // inside.
        maskPath.close();
    }

    // 初始化画笔
    private void initPaints() {
        // A software layer makes the CLEAR pass erase this view's own pixels, so whatever lies
        // beneath shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);
        // CLEAR sets covered pixels to fully transparent regardless of the paint colour.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    // 获取中间区域矩形
    public Rect getFrameRect() {
        // Returns a copy, so callers cannot move the hole by changing the returned rectangle.
        return new Rect(frameRect);
    }

    /**
     * The order matters: fill first, then clear. Reversing it would paint over the hole. Corner
     * radius is a fixed 30 px on both axes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 构建圆角路径
        buildRoundedPath(frameRect.left, frameRect.top, frameRect.right, frameRect.bottom, 30, 30);

        // 绘制半透明背景
        canvas.drawColor(maskColor);

        // 扣出中间区域
        canvas.drawPath(maskPath, clearPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fixed dp sizes are converted to pixels, giving 852 by 540 px at density 2.
        int scanWidth = com.blankj.utilcode.util.SizeUtils.dp2px(426.0F);   // 区域宽度
        int scanHeight = com.blankj.utilcode.util.SizeUtils.dp2px(270.0F);  // 区域高度
        // Centres the frame. On a 1080 px wide view at density 2, left is (1080 - 852) / 2 = 114.
        // A view smaller than the frame gives negative offsets and the frame extends past its
        // edges.
        int left = (w - scanWidth) / 2;
        int top = (h - scanHeight) / 2;
        frameRect.set(left, top, left + scanWidth, top + scanHeight);
    }
}
