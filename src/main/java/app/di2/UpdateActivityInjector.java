package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.UpdateActivity;
import com.jess.arms.di.component.AppComponent;

import app.mvp.RefreshView;

/**
 * Injection entry for UpdateActivity. Its builder takes the app component and a RefreshView.
 */
public interface UpdateActivityInjector {
    void inject(UpdateActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(RefreshView module);

        UpdateActivityInjector build();
    }
}
