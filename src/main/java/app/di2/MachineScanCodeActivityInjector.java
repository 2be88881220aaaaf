package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.MachineScanCodeActivity;

/**
 * Injection entry point for MachineScanCodeActivity; implemented by MachineScanCodeComponent.
 */
public interface MachineScanCodeActivityInjector {
    void inject(MachineScanCodeActivity activity);
}
