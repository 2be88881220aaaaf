/*
 * Declares one method, injectActivity, which takes a ChangePwdActivity to be injected.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.ChangePwdActivity;

public interface ChangePwdActivityInjector {
    void injectActivity(ChangePwdActivity changePwdActivity);
}
