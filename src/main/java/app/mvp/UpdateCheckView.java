/*
 * View contract that signals an update check has started, then receives its result as an
 * UpdateInfoBean.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.jess.arms.mvp.IView;

public interface UpdateCheckView extends IView {
    void showUpdateCheck();
    void showUpdateCheckResult(UpdateInfoBean updateInfo);
}
