/*
 * Loading dialog that shows a looping GIF. Builder inflates the loading layout, loads the GIF
 * drawable into its image view, and wraps the layout in a LoadingDialog with the custom style;
 * setCancelable controls whether back dismisses it.
 */
package com.caldemex.merchant.tool.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caldemex.merchant.tool.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Helper class for creating a custom  dialog
     */
    public static class Builder {

        private final Context context;
        private boolean canceledOnTouchOutside = false;
        /**
         * Defaults to false, so the back key leaves the dialog open unless setCancelable(true) is
         * called.
         */
        private boolean cancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建对应的Dialog
         */
        public LoadingDialog create() {
            // 获取布局填充器
            LayoutInflater inflater = LayoutInflater.from(context);
            // 通过布局填充器获得布局
            View layout = inflater.inflate(R.layout.dialog_loading_gif, null);

            GifImageView gifImageView =  layout.findViewById(R.id.iv_dialog_loading_gif);

            try {
                GifDrawable gifDrawable = new GifDrawable(context.getResources(), R.drawable.loading);

                // A loop count of 0 repeats the GIF without end.
                gifDrawable.setLoopCount(0);
                gifImageView.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 生成自定义样式的Dialog
            LoadingDialog dialog = new LoadingDialog(context, R.style.MyDialogStyle);
            // 给Dialog加载布局
            dialog.setContentView(layout);
            // Both flags are applied at create time, so setter calls made after create have no
            // effect on that dialog.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }


        /**
         * 此设置不生效，点击窗口外部始终不会取消
         */
        public Builder setCanceledOnTouchOutside(boolean canceled) {
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

    }
}
