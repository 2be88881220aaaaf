/*
 * A FrameLayout that inflates its bottom-container layout once during construction and holds it as
 * its only child.
 */
package com.caldemex.merchant.tool.app.view.custom_product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldemex.merchant.tool.R;

public class CustomProductPopView extends FrameLayout {
    private final Context context;

    public CustomProductPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateContent();
    }

    public CustomProductPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateContent();
    }

    private void inflateContent() {
        // With a null root, the layout's own layout_ attributes are dropped, and addView then
        // gives the child FrameLayout's default match_parent size in both directions.
        View pop = LayoutInflater.from(context).inflate(R.layout.view_custom_product_bottom_container,null);
        addView(pop);
    }
}
