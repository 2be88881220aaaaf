/*
 * View contract with one callback that receives update information.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.jess.arms.mvp.IView;

public interface UpdateView extends IView {
    void showUpdateInfo(UpdateInfoBean updateInfo);
}
