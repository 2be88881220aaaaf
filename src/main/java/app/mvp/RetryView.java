/*
 * View contract with one callback that shows a retry option.
 */
package app.mvp;

import com.jess.arms.mvp.IView;

public interface RetryView extends IView {
    void showRetry();
}
