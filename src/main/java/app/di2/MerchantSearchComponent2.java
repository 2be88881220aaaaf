package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.MerchantSearchActivity;

import app.mvp.DialogView;

/**
 * Injection contract for MerchantSearchActivity. Its builder takes the DialogView and the app
 * component.
 */
public interface MerchantSearchComponent2 {
    void inject(MerchantSearchActivity activity);

    interface Builder {
        Builder view(DialogView view);

        Builder appComponent(h2.a_2 appComponent);

        MerchantSearchComponent2 build();
    }
}
