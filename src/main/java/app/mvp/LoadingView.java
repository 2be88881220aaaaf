package app.mvp;

import com.jess.arms.mvp.IView;

/**
 * Adds onSaveSuccess, called once the server has saved the change.
 */
public interface LoadingView extends IView {
    void onSaveSuccess();
}
