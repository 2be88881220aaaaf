/*
 * A RecyclerView with a capped height. The cap is read from the MaxHeightRecyclerView styleable
 * once, at construction. onMeasure then replaces the parent's height spec with an AT_MOST spec of
 * that cap.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.caldemex.merchant.tool.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * The cap in pixels, fixed after construction.
     */
    private int maxHeight;  // 最大高度值

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    // 读取最大高度属性，默认144
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        try {
            // The default 144 is returned as-is in pixels, not converted from dp.
            maxHeight = a.getDimensionPixelSize(0, 144);

        } catch (Exception e) {
        }
        // Recycle sits outside the try, so it runs even if reading the value threw.
        a.recycle();
    }

    // 高度不超过最大高度
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is discarded, so even an exact height becomes at most
        // maxHeight. With a cap of 300, 500 px of content is measured as 300, and 200 px stays
        // 200.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
