/*
 * View contract that receives update info either for plain display or for an update dialog.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.jess.arms.mvp.IView;

public interface AppUpdateView extends IView {
    void showUpdateInfo(UpdateInfoBean updateInfo);
    void showUpdateDialog(UpdateInfoBean updateInfo);
}
