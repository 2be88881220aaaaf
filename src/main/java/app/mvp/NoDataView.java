/*
 * View contract with one callback that shows the no-data state.
 */
package app.mvp;

import com.jess.arms.mvp.IView;

public interface NoDataView extends IView {
    void showNoData();
}
