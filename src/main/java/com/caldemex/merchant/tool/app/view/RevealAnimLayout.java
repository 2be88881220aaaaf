package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The tab host's content frame (MainActivity binds it as reveal_anim). */
public class RevealAnimLayout extends FrameLayout {
    public RevealAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
