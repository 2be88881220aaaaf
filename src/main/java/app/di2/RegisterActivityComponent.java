/*
 * Declares the single method through which a RegisterActivity is handed over for injection.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.RegisterActivity;

public interface RegisterActivityComponent  {
    void inject(RegisterActivity activity);
}
