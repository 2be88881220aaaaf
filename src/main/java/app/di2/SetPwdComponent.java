package app.di2;

import app.mvp.RetryView;

import com.caldemex.merchant.tool.mvp.ui.activity.SetPwdActivity;

/**
 * Injection entry for SetPwdActivity. Its Builder takes the app component and a RetryView.
 */
public interface SetPwdComponent {
    void inject(SetPwdActivity activity);

    interface Builder {

        Builder appComponent(h2.a_2 appComponent);

        Builder module(RetryView module);

        SetPwdComponent build();

    }
}
