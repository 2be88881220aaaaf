/*
 * View contract with one callback that receives the user's info as a UserEntity.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.jess.arms.mvp.IView;

public interface UserInfoView extends IView {
    void showUserInfo(UserEntity users);
}
