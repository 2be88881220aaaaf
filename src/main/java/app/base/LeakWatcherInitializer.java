package app.base;

import android.app.Application;
import android.content.Context;
import android.os.Message;

import androidx.annotation.NonNull;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import com.jess.arms.utils.ArmsUtils;

import com.jess.arms.http.imageloader.ImageLoader;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * 通过 {@link AppLifecycles} 在 App 的整个生命周期中进行一些操作
 */
public class LeakWatcherInitializer implements AppLifecycles {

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
        ArmsUtils.obtainAppComponentFromContext(application).extras().put("Keep=" + RefWatcher.class.getName(), RefWatcher.DISABLED);

        // Messages from the image loader are passed to handleMessage.
        ArmsUtils.obtainAppComponentFromContext(application).imageLoader().setHandler((imageLoader, msg) -> handleMessage(imageLoader, msg));
    }

    private static void handleMessage(ImageLoader loader, Message msg) {

        // no message type is handled
        switch (msg.what) {
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
