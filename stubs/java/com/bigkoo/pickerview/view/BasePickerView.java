// Stand-in for PickerView (com.bigkoo.pickerview, contrarywind 4.x), not served by a registry: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Inflates the custom layout when built and hands it to the CustomListener; show() adds it to the
 * decor view, dismiss() removes it. There are no wheels: the selection is set in code.
 */
public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private final ViewGroup rootView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        rootView = new FrameLayout(options.context);
        rootView.setClickable(true);
        if (options.layoutRes != 0) {
            LayoutInflater.from(options.context).inflate(options.layoutRes, rootView, true);
        }
        if (options.customListener != null) options.customListener.customLayout(rootView);
    }

    public void show() {
        if (isShowing()) return;
        ViewGroup decor = mPickerOptions.decorView;
        if (decor == null) decor = ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
}
