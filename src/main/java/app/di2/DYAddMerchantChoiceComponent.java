/*
 * Declares a component contract for DYAddMerchantChoiceActivity with a fluent builder. The builder
 * takes an AppComponent and a ToastView through view(), and build() yields the component whose
 * inject() takes the activity.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantChoiceActivity;
import com.jess.arms.di.component.AppComponent;

import app.mvp.ToastView;

public interface DYAddMerchantChoiceComponent {
    interface DYAddMerchantChoiceComponentBuilder {
        DYAddMerchantChoiceComponentBuilder appComponent(AppComponent build);

        DYAddMerchantChoiceComponentBuilder view(ToastView module);

        DYAddMerchantChoiceComponent build();
    }

    void inject(DYAddMerchantChoiceActivity activity);
}
