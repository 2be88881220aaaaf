/*
 * A TextView whose text is composed once, in the constructor, from up to three styled segments
 * declared in XML through the MyCustomTextView attributes. Each segment has its own string,
 * colour, bold flag and integer size. The first segment uses indices 0 to 3, the third uses 4 to 7
 * and the second uses 8 to 11. Non-empty segments are appended in the order first, second, third
 * using SpanUtils, then the combined spannable replaces any android:text value.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.caldemex.merchant.tool.R;

/**
 * 带一个或者两个或者三个字符串的TextView
 */
public class MyCustomTextView extends AppCompatTextView {

    public MyCustomTextView(Context context, AttributeSet attributeSet) {
        // Passes textViewStyle so the theme's default TextView styling still applies.
        this(context, attributeSet, android.R.attr.textViewStyle);

    }

    public MyCustomTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);


        // Reading through the theme with defStyleAttr lets a theme style supply segment values
        // that the XML tag leaves out.
        TypedArray attr = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.MyCustomTextView, defStyleAttr, 0);

        String s1 = attr.getString(0);
        int textColor1 = attr.getColor(2, ContextCompat.getColor(getContext(), R.color.common_text_color));
        // Size is read as an int defaulting to 14, then rounded back to int when applied, so 16
        // stays 16.
        float textSize1 = attr.getInt(3, 14);
        boolean isBold1 = attr.getBoolean(1, false);

        String s2 = attr.getString(8);
        int textColor2 = attr.getColor(10, ContextCompat.getColor(getContext(), R.color.common_text_color));
        float textSize2 = attr.getInt(11, 14);
        boolean isBold2 = attr.getBoolean(9, false);

        String s3 = attr.getString(4);
        int textColor3= attr.getColor(6, ContextCompat.getColor(getContext(), R.color.common_text_color));
        float textSize3 = attr.getInt(7, 14);
        boolean isBold3 = attr.getBoolean(5, false);

        attr.recycle();

        SpanUtils spanUtils = new SpanUtils();
        // Both fonts are loaded once and shared by all three segments. The bold flag picks between
        // them.
        Typeface boldTypeface = ResourcesCompat.getFont(getContext(), R.font.sf_ui_text_bold);
        Typeface regularTypeface = ResourcesCompat.getFont(getContext(), R.font.sf_ui_text_regular);

        // Null or empty segments are skipped. If all three are empty, the view ends up with empty
        // text.
        if (!TextUtils.isEmpty(s1)) {
            spanUtils.append(s1)
                    .setForegroundColor(textColor1)
                    .setTypeface(isBold1?boldTypeface: regularTypeface)
                    .setFontSize(Math.round(textSize1), true);
        }
        if (!TextUtils.isEmpty(s2)) {
            spanUtils.append(s2)
                    .setForegroundColor(textColor2)
                    .setTypeface(isBold2?boldTypeface: regularTypeface)
                    .setFontSize(Math.round(textSize2), true);
        }
        if (!TextUtils.isEmpty(s3)) {
            spanUtils.append(s3)
                    .setForegroundColor(textColor3)
                    .setTypeface(isBold3?boldTypeface: regularTypeface)
                    .setFontSize(Math.round(textSize3), true);
        }
        // The text is set only here. A later setText call replaces all three styled segments.
        super.setText(spanUtils.create());


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
