/*
 * A plain FrameLayout subclass with no added behaviour. It forwards only the two XML inflation
 * constructors, so it is meant to be created from layouts as a named container.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * With no single-argument constructor, this view can be inflated from XML but not built in code
 * with only a Context.
 */
public class PartnerChartDialogView extends FrameLayout {
    public PartnerChartDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PartnerChartDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
