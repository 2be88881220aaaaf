package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.AddAndChangeBankActivity;

/**
 * Injection entry point for AddAndChangeBankActivity; implementations fill its injected members.
 */
public interface AddAndChangeBankActivityInjector {
    void inject(AddAndChangeBankActivity activity);
}
