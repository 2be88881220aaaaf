/*
 * View contract with one callback that shows a progress indicator.
 */
package app.mvp;

import com.jess.arms.mvp.IView;

public interface ProgressView extends IView {
    void showProgress();
}
