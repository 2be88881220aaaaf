package app.mvp;

import com.jess.arms.mvp.IView;

/**
 * Adds no methods, so only the IView contract applies.
 */
public interface LoadingView extends IView {
}
