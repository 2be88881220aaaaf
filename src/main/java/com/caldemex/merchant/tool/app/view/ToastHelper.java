package com.caldemex.merchant.tool.app.view;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
            if (System.currentTimeMillis() - lastToastTime <=10*1000){
                return;
            }else {
                lastToastTime = System.currentTimeMillis();
                TextView view = (TextView) (gravity == 0 ? com.blankj.utilcode.util.v_2.s(R.layout.public_toast_custom) : com.blankj.utilcode.util.v_2.q(R.layout.public_toast_custom));
                view.setText(text);
            }
        }
        TextView view = (TextView) (gravity == 0 ? com.blankj.utilcode.util.v_2.s(R.layout.public_toast_custom) : com.blankj.utilcode.util.v_2.q(R.layout.public_toast_custom));

        view.setText(text);
    }

    private static void postToast(final CharSequence text, final int gravity) {
        handler.post(() -> showToast(text, gravity));
    }

    public static void show(@NonNull CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            postToast(text,0);
        }
    }
}
