package com.caldemex.merchant.tool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable decodes GIFs in a native library built for Android devices, which the JVM
 * can't load. Under Robolectric the library isn't loaded, its native calls do nothing (Robolectric's
 * default for an instrumented class, see robolectric.properties) and every GIF is one pixel.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFileDescriptor(java.io.FileDescriptor fd, long offset, boolean closeOriginalDescriptor) {
        return 0;
    }

    @Implementation
    protected static int getWidth(long gifInfoPtr) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long gifInfoPtr) {
        return 1;
    }
}
