package app.di2;

import com.caldemex.merchant.tool.mvp.ui.fragment.NoticeListPageFragment;
import com.jess.arms.di.component.AppComponent;

import app.mvp.NoticeListView;

/**
 * Injection entry for NoticeListPageFragment. Its builder takes the app component and a NoticeListView.
 */
public interface NoticeListPageComponent {
    void inject(NoticeListPageFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(NoticeListView view);

        NoticeListPageComponent build();
    }
}
