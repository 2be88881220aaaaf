/*
 * A single no-argument callback for a finished signature upload.
 */
package app.mvp;

import com.jess.arms.mvp.IView;

public interface SignatureLandscapeView extends IView {
    void onSignatureUploaded();
}
