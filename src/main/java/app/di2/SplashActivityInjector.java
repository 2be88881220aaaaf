package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;

import app.mvp.UpdateCheckView;

/**
 * Injection entry for SplashActivity. Its builder takes the app component and an UpdateCheckView.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(UpdateCheckView module);

        SplashActivityInjector build();
    }
}
