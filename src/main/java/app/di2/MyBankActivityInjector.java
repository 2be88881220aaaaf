/*
 * Declares a single method, inject, taking a MyBankActivity.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.MyBankActivity;

public interface MyBankActivityInjector {
    void inject(MyBankActivity myBankActivity);
}
