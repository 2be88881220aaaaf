/*
 * An EditText whose end compound drawable acts as a clear button: the icon shows only while the
 * field has focus and holds text, and a touch released over it empties the field. The view tracks
 * its own focus and text changes. It installs itself as the focus listener and passes focus
 * changes on to a listener set through setEditFocusChangedListener.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;
    private boolean hasFocus;
    private OnFocusChangeListener editFocusChangedListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An end drawable given in the layout is used if there is one, otherwise the platform's
        // clear icon; index 2 is the end slot in relative order.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is a square 1.2 times the text size, e.g. 16 px text gives (int) 19.2 = 19 px.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // Takes the single focus-listener slot; a listener set later with setOnFocusChangeListener
        // would replace this one, and the icon would stop following focus.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 输入框焦点变化的监听（本控件自己占用了 OnFocusChangeListener）
     */
    public void setEditFocusChangedListener(OnFocusChangeListener listener) {
        editFocusChangedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end slot is checked, so a tap does nothing while the icon is hidden. The hit area
        // runs from the start of the right padding zone, which holds the icon, to the inner edge
        // of the plain padding. E.g. with width 400, total right padding 70 and padding 16, x must
        // lie between 330 and 384.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Clearing triggers onTextChanged, which hides the icon again; the touch is still
                // passed on to the EditText afterwards.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // On losing focus the icon hides even if text remains.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
        if (editFocusChangedListener != null) {
            editFocusChangedListener.onFocusChange(v, hasFocus);
        }
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set while the field is unfocused, e.g. from code, does not show the icon until the
        // field gains focus.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
