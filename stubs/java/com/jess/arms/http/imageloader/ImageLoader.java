// Stand-in for MVPArms (com.jess.arms), not served by a registry: only the members this app calls.
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.glide.GlideImageConfig;

import android.graphics.drawable.Drawable;

/** Loads images with Glide; a handler may be set to receive the loader's messages. */
public final class ImageLoader {
    private HandleListener handleListener;

    public <T extends ImageConfig> void loadImage(Context context, T config) {
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl());
        if (config instanceof GlideImageConfig && ((GlideImageConfig) config).getImageRadius() > 0) {
            request = request.transform(new RoundedCorners(((GlideImageConfig) config).getImageRadius()));
        }
        request.into(config.getImageView());
    }

    public void setHandler(HandleListener handleListener) {
        this.handleListener = handleListener;
    }

    public interface HandleListener {
        void handleMessage(ImageLoader imageLoader, Message message);
    }
}
