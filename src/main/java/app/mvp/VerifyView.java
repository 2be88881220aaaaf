/*
 * View contract for a verification flow, with start, error, result, hide and reset callbacks.
 */
package app.mvp;

import com.jess.arms.mvp.IView;

public interface VerifyView extends IView {
    void showVerifyStart();
    void showVerifyError(String error);
    void showVerifyResult();
    void hideVerify();

    void resetVerify();
}
