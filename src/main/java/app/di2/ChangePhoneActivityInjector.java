/*
 * Declares one method, injectActivity, which takes a ChangePhoneActivity to be injected.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.ChangePhoneActivity;

public interface ChangePhoneActivityInjector {
    void injectActivity(ChangePhoneActivity changePhoneActivity);
}
