/*
 * Shows messages through a custom toast layout, posting to a main-looper handler so show can be
 * called from any thread. Messages containing "重新登录" are throttled against lastToastTime.
 */
package com.caldemex.merchant.tool.app.view;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import com.caldemex.merchant.tool.R;

public class ToastHelper {
    private static long lastToastTime;
    private static final Handler handler;
    static {
        handler = new Handler(Looper.getMainLooper());
    }

    private static void showToast(final CharSequence text, final int gravity) {
        // 重新登录提示10秒内只显示一次
        if (text.toString().contains("重新登录")){
            // The window is 10,000 ms: a message at 0 s and another at 8 s drops the second; one
            // at 11 s passes and resets the time.
            if (System.currentTimeMillis() - lastToastTime <=10*1000){
                return;
            }else {
                lastToastTime = System.currentTimeMillis();
                TextView view = (TextView) showCustom(R.layout.public_toast_custom, gravity != 0);
                view.setText(text);
            }
        }
        TextView view = (TextView) showCustom(R.layout.public_toast_custom, gravity != 0);

        view.setText(text);
    }

    /** Shows the layout as a toast (long when isLong) and returns its view, to be filled in. */
    private static View showCustom(int layoutId, boolean isLong) {
        View view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
        ToastUtils.make().setDurationIsLong(isLong).show(view);
        return view;
    }

    private static void postToast(final CharSequence text, final int gravity) {
        handler.post(() -> showToast(text, gravity));
    }

    public static void show(@NonNull CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            // Null or empty text is dropped; gravity 0 gives a short toast.
            postToast(text,0);
        }
    }
}
