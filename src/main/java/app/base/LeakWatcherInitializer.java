package app.base;

import android.app.Application;
import android.content.Context;
import android.os.Message;

import androidx.annotation.NonNull;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import core.AppComponents;

import imageloader.ImageLoader2;

import lifecycle.AppLifecycle;

/**
 * 通过 {@link AppLifecycle} 在 App 的整个生命周期中进行一些操作
 */
public class LeakWatcherInitializer implements AppLifecycle {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // The disabled watcher is stored in the extras under the RefWatcher class name prefixed
        // with "Keep=".
        AppComponents.get(application).getExtras().put("Keep=" + RefWatcher.class.getName(), RefWatcher.DISABLED);

        // Messages from the image loader are passed to handleMessage.
        AppComponents.get(application).getImageLoader().setHandler((imageLoader, msg) -> handleMessage(imageLoader, msg));
    }

    private static void handleMessage(ImageLoader2 loader, Message msg) {

        // no message type is handled
        switch (msg.what) {
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
