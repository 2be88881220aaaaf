/*
 * Supplies the loading screen for the SDK's IDCUniMPAppSplashView hook: getSplashView builds a
 * view that plays a looping GIF, and onCloseSplash removes that same view from the container
 * passed in.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldemex.merchant.tool.R;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifSplashView implements IDCUniMPAppSplashView {
    /**
     * Holds the view from the latest getSplashView call, which is the one onCloseSplash removes.
     */
    View splashView;
    @Override
    public View getSplashView(Context context, String s, String s1, String s2) {
        splashView = LayoutInflater.from(context).inflate(R.layout.dialog_loading_gif, null);
        GifImageView gifImageView = splashView.findViewById(R.id.iv_dialog_loading_gif);
        try {
            GifDrawable gifFromResource = new GifDrawable(context.getResources(), R.drawable.loading);
            // A loop count of 0 makes the GIF repeat forever.
            gifFromResource.setLoopCount(0);
            gifImageView.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup viewGroup) {
        if (viewGroup!=null) {
            viewGroup.removeView(splashView);
        }
    }
}
