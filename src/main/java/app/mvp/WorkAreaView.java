/*
 * A single callback for a successful region save.
 */
package app.mvp;

import com.jess.arms.mvp.IView;

public interface WorkAreaView extends IView {
    void onSaveSuccess();
}
