/*
 * Declares one method that injects members into a SettingActivity.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.SettingActivity;

public interface SettingComponent {
    void inject(SettingActivity activity);
}
