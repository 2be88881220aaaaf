/*
 * View callbacks to go to the personal terminal, reload bound machines and receive a UserEntity.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.jess.arms.mvp.IView;

public interface BindMachineView extends IView {
    void goToPersonalTerminal();
    void loadBoundMachines();
    void onUserInfoLoaded(UserEntity userInfo);
}
