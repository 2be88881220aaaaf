/*
 * A LinearLayout subclass for a product title row that implements View.OnClickListener. Its two
 * constructors only pass context, attributes and style on to LinearLayout, and the select-listener
 * setter, intercept setter and click handler take their arguments without storing or acting on
 * them.
 */
package com.caldemex.merchant.tool.app.view.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DCommonProductTitleView extends LinearLayout implements View.OnClickListener {
    /**
     * This is the two-argument form that XML inflation uses.
     */
    public DCommonProductTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DCommonProductTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptSelect(boolean interceptSelect) {

    }

    public void setOnProductSelectListener(OnProductSelectListener productSelectListener) {

    }

    @Override
    public void onClick(View v) {
    }

    public interface OnProductSelectListener {

    }


}
