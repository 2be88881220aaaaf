package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.DYMerchantInfoActivity;
import com.jess.arms.di.component.AppComponent;

import app.mvp.UserInfoView;

/**
 * Injection entry for DYMerchantInfoActivity. Its builder takes the app component and a UserInfoView.
 */
public interface DYMerchantInfoComponent {
    void inject(DYMerchantInfoActivity activity);

    interface DYMerchantInfoComponentBuilder {
        DYMerchantInfoComponentBuilder appComponent(AppComponent appComponent);

        DYMerchantInfoComponentBuilder view(UserInfoView view);

        DYMerchantInfoComponent build();
    }
}
