/*
 * View contract with a single callback that hides the screen content.
 */
package app.mvp;

import com.jess.arms.mvp.IView;

public interface ContentView extends IView {
    void hideContent();
}
