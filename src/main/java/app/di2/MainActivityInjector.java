package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.MainActivity;

/**
 * Injection entry point for MainActivity; implemented by MainComponent.
 */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
