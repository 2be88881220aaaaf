/*
 * Declares one method, injectActivity, which takes a ForgetPwdActivity to be injected.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.ForgetPwdActivity;

public interface ForgetPwdActivityInjector {
    void injectActivity(ForgetPwdActivity forgetPwdActivity);
}
