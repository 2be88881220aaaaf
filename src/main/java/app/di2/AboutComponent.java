package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.AboutActivity;

/**
 * Injection entry for AboutActivity.
 */
public interface AboutComponent {
    void inject(AboutActivity activity);
}
