/*
 * Declares injection into a SetPwdActivity and a builder taking an AppComponent and a RetryView
 * before build.
 */
package app.di2;

import app.mvp.RetryView;

import com.caldemex.merchant.tool.mvp.ui.activity.SetPwdActivity;
import com.jess.arms.di.component.AppComponent;

public interface SetPwdComponent {
    void inject(SetPwdActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(RetryView module);

        SetPwdComponent build();

    }
}
