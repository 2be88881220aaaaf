package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.NoticeListActivity;

/**
 * Injection entry point for NoticeListActivity; implementations fill its injected members.
 */
public interface NoticeListComponent {
    void inject(NoticeListActivity activity);
}
