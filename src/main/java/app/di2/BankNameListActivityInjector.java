package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.BankNameListActivity;
import com.jess.arms.di.component.AppComponent;

import app.mvp.MerchantBranchView;

/**
 * Injection entry for BankNameListActivity. Its builder takes the app component and a MerchantBranchView.
 */
public interface BankNameListActivityInjector {
    void inject(BankNameListActivity activity);

    interface BankNameListActivityComponentBuilder {
        BankNameListActivityComponentBuilder appComponent(AppComponent appComponent);

        BankNameListActivityComponentBuilder view(MerchantBranchView view);

        BankNameListActivityInjector build();
    }
}
