/*
 * Declares a component contract for DYAddMerchantActivity with a fluent builder. The builder takes
 * an AppComponent and an OcrView through module(), and build() yields the component whose inject()
 * takes the activity.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantActivity;
import com.jess.arms.di.component.AppComponent;

import app.mvp.OcrView;

public interface DYAddMerchantActivityComponent {

    interface DYAddMerchantComponentBuilder {

        DYAddMerchantComponentBuilder appComponent(
                AppComponent build);

        DYAddMerchantComponentBuilder module(OcrView module);

        DYAddMerchantActivityComponent build();
    }

    void inject(DYAddMerchantActivity activity);

}
