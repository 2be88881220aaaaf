/*
 * Declares the injectActivity hook that LoginComponent implements for LoginActivity.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.LoginActivity;

public interface LoginActivityInjector {
    void injectActivity(LoginActivity loginActivity);
}
