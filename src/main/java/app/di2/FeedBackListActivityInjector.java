/*
 * Declares one method, injectActivity, which takes a FeedBackListActivity to be injected.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.FeedBackListActivity;

public interface FeedBackListActivityInjector {
    void injectActivity(FeedBackListActivity feedBackListActivity);
}
