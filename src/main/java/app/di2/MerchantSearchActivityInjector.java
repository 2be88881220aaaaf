/*
 * Declares the injection contract for MerchantSearchActivity: a Builder takes a DialogView and an
 * AppComponent, and build returns the injector.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.MerchantSearchActivity;

import app.mvp.DialogView;
import com.jess.arms.di.component.AppComponent;

public interface MerchantSearchActivityInjector {
    void inject(MerchantSearchActivity activity);

    interface Builder {
        Builder view(DialogView view);

        Builder appComponent(AppComponent appComponent);

        MerchantSearchActivityInjector build();
    }
}
