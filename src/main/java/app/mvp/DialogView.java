/*
 * View contract that asks the view to show a dialog for an integer id and message text.
 */
package app.mvp;

import com.jess.arms.mvp.IView;

public interface DialogView extends IView {
    void showDialog(int id, String message);
}
