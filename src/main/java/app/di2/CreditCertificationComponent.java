/*
 * Declares a component contract for CreditCertificationActivity with a fluent builder. The builder
 * collects an AppComponent and a CertificationView, and build() yields the component whose
 * injectActivity() takes the activity.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.CreditCertificationActivity;
import com.jess.arms.di.component.AppComponent;

import app.mvp.CertificationView;

public interface CreditCertificationComponent {

    interface CreditCertificationComponentBuilder {

        CreditCertificationComponentBuilder appComponent(
                AppComponent build);

        CreditCertificationComponentBuilder view(CertificationView module);

        CreditCertificationComponent build();
    }

    void injectActivity(CreditCertificationActivity activity);

}
